package com.galsaza.view.pagesdevconfig;

import java.io.Serializable;

/**
 * What the upgrade screens show for one speaker: its upgrade state (1 and 3 = can be upgraded,
 * 2 = upgrading, 4 = done), the progress in percent and the firmware version.
 */
public class DeviceConfigView implements Serializable {
    public int status;
    public int progress;
    public String version = "";
}
