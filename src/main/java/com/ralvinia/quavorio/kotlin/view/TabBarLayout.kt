/*
 * Declares TabBarLayout as an empty class with no members.
 */
package com.ralvinia.quavorio.kotlin.view

class TabBarLayout
