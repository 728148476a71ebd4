package com.ralvinia.quavorio.refactory.model.repository

/**
 * MapViewModel works on the map and the location only, so its repository makes no requests.
 */
class MapRepo : DpBaseRepository()
