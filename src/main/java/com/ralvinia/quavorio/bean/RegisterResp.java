package com.ralvinia.quavorio.bean;

/** Reply of User/register: the same shape as the login reply (success as text, dy, dz). */
public class RegisterResp extends LoginBean {
}
