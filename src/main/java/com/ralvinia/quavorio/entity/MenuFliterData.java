package com.ralvinia.quavorio.entity;

/** An entry of the asset default_menu_fliter.json; no caller reads a member of it yet. */
public class MenuFliterData {
}
