/*
 * Holds one image string in a public field, with an empty constructor.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

public class JobInfoImg implements Serializable
{
    public String img;
    public JobInfoImg()
    {

    }
}
