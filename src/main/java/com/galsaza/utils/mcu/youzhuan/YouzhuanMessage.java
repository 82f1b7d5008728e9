package com.galsaza.utils.mcu.youzhuan;

/**
 * A message from the speaker's MCU on the Youzhuan boards, carried to the left menu's observers as
 * the payload of a TYPE_YOUZHUAN_MCU menu event.
 */
public final class YouzhuanMessage {
}
