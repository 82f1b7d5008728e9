package com.galsaza.adapter2;

/**
 * ClassName: HeartRadioCallback <br/>
 */
public interface HeartRadioCallback {
}
