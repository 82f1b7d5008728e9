package com.galsaza.model.source2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class PendingSwitch
{
  ReentrantLock lock = new ReentrantLock();
  private int state = -1;
  // Set to 1 after a local switch so that the next acknowledged value is ignored once.
  private AtomicInteger skipCount = new AtomicInteger(0);
  private int lastId = -1;
  private int targetId = -1;
  private boolean closed = false;
  private boolean busy = false;

  public final void close()
  {
    this.closed = true;
  }

  public final int getTargetId()
  {
    return this.targetId;
  }

  public final boolean isBusy()
  {
    return this.busy;
  }

  public final boolean isConnected()
  {
    return this.state == 2;
  }

  public final void setBusy(boolean busy)
  {
    this.lock.lock();
    try
    {
      this.busy = busy;
    }
    finally
    {
      this.lock.unlock();
    }
  }

  public final void setBusyWithTimeout(boolean busy)
  {
    boolean locked;
    try
    {
      locked = this.lock.tryLock(100L, TimeUnit.MILLISECONDS);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
      locked = false;
    }
    if (locked)
    {
      try
      {
        this.busy = busy;
      }
      finally
      {
        this.lock.unlock();
      }
    }
  }

  public final void setState(int state)
  {
    this.state = state;
  }

  public final synchronized void setTargetId(int targetId)
  {
    this.skipCount.set(1);
    this.targetId = targetId;
  }

  public final synchronized void acknowledge(int targetId)
  {
    if (this.skipCount.get() == 1)
      this.skipCount.set(0);
    else
      this.targetId = targetId;
  }

  // The callers' names for the methods above: the source id that a local switch requested
  // (setRequestedSourceId), the one the speaker reports (setSourceId), the current one
  // (getSourceId, getState); the page shown (onPageChanged, isActive for the device list page);
  // the input index of the MCU (getIndex, setIndex).

  public final void setRequestedSourceId(int sourceId)
  {
    setTargetId(sourceId);
  }

  public final void setSourceId(int sourceId)
  {
    acknowledge(sourceId);
  }

  public final int getSourceId()
  {
    return getTargetId();
  }

  public final int getState()
  {
    return getTargetId();
  }

  public final void onPageChanged(int page)
  {
    setState(page);
  }

  public final boolean isActive()
  {
    return isConnected();
  }

  public final int getIndex()
  {
    return this.lastId;
  }

  public final void setIndex(int index)
  {
    this.lastId = index;
  }
}
