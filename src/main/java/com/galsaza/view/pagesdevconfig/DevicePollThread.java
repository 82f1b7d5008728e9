/*
 * Background thread that polls DeviceManager2 for the owner's target device, looked up by uuid,
 * until the device is in the state that the owner's mode asks for. When it is, the thread sets the
 * device as the application's deviceInfo, marks the owner finished and reports progress code 2 to
 * the owner's listener. It waits 1 s between polls while the device is absent and 0.5 s while it
 * is present but not yet ready.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;
import com.galsaza.utils.AppLog;

final class DevicePollThread extends Thread {
  final DeviceConfigWaiter owner;
  /**
   * Cleared on success; the loop otherwise runs until something outside this class sets it to
   * false.
   */
  boolean running = true;

  /**
   * Instantiates a new device poll thread.
   */
  DevicePollThread(DeviceConfigWaiter owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    super.run();

    while (running) {

      DeviceItem deviceItem = DeviceManager2.getInstance().getDevice(owner.target.uuid);

      // Modes other than 1 and 4 accept the first non-null device.
      if (deviceItem != null) {
        // mode 1 waits for the expected status value, mode 4 for the device to leave backup mode
        if (owner.mode != 1
            || deviceItem.devStatus.value.equals(owner.expected)) {
          if (owner.mode != 4
              || !deviceItem.devStatus.mode.equals("backup")) {
            AppLog.log("device got");

            WAApplication.instance.deviceInfo = deviceItem;
            // Setting finished also makes TimeoutTimer stop reporting progress and cancel itself
            // on its next tick.
            owner.finished = true;
            running = false;

            if (owner.progressListener != null) {
              owner.progressListener.onProgress(2, 0);
            }

            try {
              sleep(20);
            } catch (final InterruptedException e) {
              e.printStackTrace();
            }

            break;
          } else {
            try {
              sleep(500);
            } catch (final InterruptedException e) {
              e.printStackTrace();
            }
          }
        } else {
          try {
            sleep(500);
          } catch (final InterruptedException e) {
            e.printStackTrace();
          }
        }
      } else {
        // An InterruptedException is only printed, so the loop keeps polling and only the running
        // flag stops it.
        try {
          sleep(1000);
        } catch (final InterruptedException e) {
          e.printStackTrace();
        }
      }
    } // end of while
  }
}
