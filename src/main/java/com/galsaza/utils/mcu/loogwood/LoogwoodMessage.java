package com.galsaza.utils.mcu.loogwood;

/**
 * A message from the speaker's MCU on the Loogwood boards, carried to the left menu's observers as
 * the payload of a TYPE_LOOGWOOD_MCU menu event.
 */
public final class LoogwoodMessage {
}
