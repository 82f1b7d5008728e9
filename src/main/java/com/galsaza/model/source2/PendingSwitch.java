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
}
