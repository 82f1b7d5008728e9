/*
 * Keeps one TCP connection to a device's MCU on a background thread, reading framed status
 * messages and sending framed commands through a single selector. run opens the selector, connects
 * through reconnect, then polls once a second. Readable data is unwrapped from a 20-byte header,
 * and USB/MMC on or off codes update the device's usbOnline state. Writable events drain the
 * command queue under queueLock. reconnect rebuilds both the selector and the channel, and gives
 * up through shutdown once its shared retry counter passes maxRetries; shutdown clears running,
 * which ends the loop in run.
 */
package com.galsaza.utils.mcu;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.DeviceManager2;
import com.galsaza.utils.HexEncoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class MCUUartDispatchThread extends Thread{
	private Selector selector;
    private  String ipAddress;
    private  int port;
    private  String deviceId;
	private final String usbOnCode="AXX+USB+001";
	private final String usbOffCode="AXX+USB+000";
	private final String mmcOnCode="AXX+MMC+001";
	private final String mmcOffCode="AXX+MMC+000";
	/**
	 * Guards commandQueue and pendingCount; pendingCount is decremented with each removal so the
	 * two stay in step.
	 */
	private Object queueLock=new Object();
	private  LinkedList<String> commandQueue=new LinkedList<String>();
	 private static   Object lock=new Object();
	 private boolean running=true;
	 private SocketChannel socketChannel;
	 private final int maxRetries=20;
	 /**
	  * Counts attempts across every reconnect call over the thread's lifetime; nothing in this
	  * class sets it back to zero.
	  */
	 private int retryCount=0;
	 private boolean paused=false;
	 private int pendingCount=0;

	@Override
	public void run() {
		super.run();
        try {
        	selector=Selector.open();
        	// reconnect catches its own errors, so this catch only covers Selector.open; if that
        	// fails, the thread ends before any connect attempt.
        	reconnect();
		}  catch (IOException e) {
			e.printStackTrace();
			return;
		}
         while(running)
         {
        	 try {
        	 if(selector.isOpen())
        	 {
        	 // The one-second timeout lets the loop recheck running even when the device sends
        	 // nothing; zero ready keys skips straight to the next select.
        	 if(selector.select(1000)==0)
        	 {
        		 continue; 
        	 }
        	 }else
        	 {
     			 // A selector that is no longer open hands the connection to UartExecutor, passing
     			 // this thread's device id, address and port.
     			 UartExecutor.restartDispatch(deviceId,ipAddress,port);
        	 }
        	 } catch (IOException e) {
				e.printStackTrace();
			}
        	 try {
         	 Set<SelectionKey> selectedKeys=selector.selectedKeys();  //返回此选择器的已选择键集
             Iterator<SelectionKey> iter=selectedKeys.iterator();  //selectedKeys()已选择键集，每个元素为 SelectionKey(事件) 
             while(iter.hasNext())
             {
            	 SelectionKey key=iter.next();
            	 // The key must be removed because the selector never clears selectedKeys itself;
            	 // a kept key would be handled again on the next pass.
            	 iter.remove();
            	 SocketChannel socketChannel=(SocketChannel) key.channel();
            	 try {
            	 if(key.isReadable())
            	 {//数据在chan中读取数据
            		 try {
            		 byte[] buff=new byte[2048];
					 int size=socketChannel.read(ByteBuffer.wrap(buff));
					 if(size!=-1)
					 {
						 int messageLength=HexEncoder.getPayloadLength(buff);
						 // Clamps the header's payload length to what was actually read: with size
						 // 31 and a header claiming 100, 31-20 gives 11 bytes; a read shorter than
						 // the 20-byte header gives 0.
						 messageLength=Math.max(0, Math.min(messageLength, size-20));
						 byte[] contenBuff=new byte[messageLength];
						 for(int i=0;i<contenBuff.length;i++)
						 {
							 contenBuff[i]=buff[20+i];
						 }
						 String messageStr=new String(contenBuff, "utf-8");
						 DeviceItem item=DeviceManager2.getInstance().getDeviceById(deviceId);
						 DeviceItem acitvity = WAApplication.instance.activeDevice;
						 // Codes are matched only while an active device is set and this device is
						 // known; the on codes are tested first, so a message holding both an on
						 // and an off code counts as on.
						 if(acitvity!=null&&item!=null)
						 {
						 if(messageStr.contains(usbOnCode)||messageStr.contains("AXX+MMC+001"))
						 {
							 setUsbState(true);
						 }else 
						 if(messageStr.contains(usbOffCode)||messageStr.contains("AXX+MMC+000"))
						 {
							 setUsbState(false);
						 }
						 }
					 }else
					 {
						 // read returns -1 once the peer has closed the stream, so the connection
						 // is rebuilt.
						 reconnect();
					 }
				} catch (IOException e) {
					reconnect();
				}
            	 }
            	 if(key.isValid()&&key.isWritable())
            	 {  
     				// Every queued command is written in one pass while queueLock is held;
     				// dequeueCommand takes the same lock again, which Java monitors allow on the
     				// same thread.
     				synchronized (queueLock) {
   					 if(pendingCount>0)
   					 {
   						 while(commandQueue.size()>0)
   						 {
   							final  String command=dequeueCommand();
   							if(command!=null)
   							{
   							final int length=command.getBytes().length;
   							sendCommand(socketChannel,command,length);
   							}
   						 }
   					 }
     				}
            	 }
            	 }catch (Exception e) {
            		 e.printStackTrace();
            		 reconnect();
				}
             }
         } catch (Exception e) {
        	 e.printStackTrace();
		}
         }
	}

	@SuppressWarnings("deprecation")
	private void sendCommand(SocketChannel socketChannel,String command,int length)
	{
		// 包头 20 字节：魔数、命令长度、保留字段，其后为命令内容
		byte[] buff=new byte[2048];
		 int magic=538482200;
		 HexEncoder.putInt(buff, 0, magic);
		 int cmdSize=length &0xFFFFFFFF;
		 HexEncoder.putInt(buff, 4, cmdSize);
		 int headerSize=0 &0xFFFFFFFF;
		 HexEncoder.putInt(buff, 8, headerSize);
		// Bytes 12 to 19 complete the 20-byte header, so a command must encode to at most 2028
		// bytes to fit the 2048-byte buffer; "AXX+USB+001" gives an 11-byte payload and a 31-byte
		// frame.
		for(int i=12;i<20;i++)
		 {
			 buff[i]=0;
		 }
		byte[] codeArray=command.getBytes();
		for(int i=0;i<codeArray.length;i++)
		{
			buff[i+20]=codeArray[i];
		}
		// Echoes each frame byte to standard output as one char per line; this does not change
		// what is sent.
		char[] buffs=new char[20+codeArray.length];
		 for(int i=0;i<buffs.length;i++)
		 {
			 buffs[i]=(char) buff[i];
		 }
		 for(int i=0;i<buffs.length;i++)
		 {
			 System.out.println(buffs[i]);
		 }
		 ByteBuffer byteBuff=ByteBuffer.wrap(buff,0,codeArray.length+20);
		try {
			// Nothing is written while the channel is unconnected, and the log line below runs
			// either way; a write error triggers a full reconnect.
			if(socketChannel.isConnected())
			{
			 int out=socketChannel.write(byteBuff);
			 Log.v("mcucommand", "command:writable :out:写入："+out);
			}
		} catch (IOException e) {
			e.printStackTrace();
			reconnect();
		}
		 Log.v("mcucommand", "command:writable:ok:"+new String(buff, 0,codeArray.length+20));
		byteBuff.clear();
	}


	private  String dequeueCommand()
	{
		String command;
		synchronized (queueLock) {
			Log.v("mcucommand", "command:remove:ok");
			// LinkedList.remove takes the head, so commands go out in the order they were queued;
			// on an empty queue it throws NoSuchElementException, which the caller avoids by
			// checking the size first.
			command=commandQueue.remove();
			pendingCount--;
		}
		return command;
	}

	public MCUUartDispatchThread(String deviceId,String ipAddress,int port)
	{
        this.running=true;
        this.deviceId=deviceId;
        this.ipAddress=ipAddress;
        this.port=port;
	}

	/**
	 * Clearing running stops run's loop and makes a reconnect in progress return; nulling the
	 * selector makes reconnect's null check see the shutdown.
	 */
	private void shutdown() {
		running = false;
		try {
			if (selector != null) {
				selector.close();
				selector=null;
			}
			if (socketChannel != null) {
				socketChannel.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Touches the active device only when this thread's device is the active one, and notifies the
	 * menu only on a real change; the looked-up item gets the new value in either case. Turning
	 * USB on while the active queue is "USBDiskQueue" sets the pending switch to index 3;
	 * otherwise its current index is kept.
	 */
	private void setUsbState(boolean status)
	{
		DeviceItem item=DeviceManager2.getInstance().getDeviceById(deviceId);
		DeviceItem activeDevice = WAApplication.instance.activeDevice;
		if(item.uuid.equals(activeDevice.uuid))
		{
			int pindex=MenuManager.getInstance().getPendingSwitch().getIndex();
			if(status &&activeDevice.playerStatus.getQueueName().equals("USBDiskQueue"))
			{
	        	pindex=3; 
			}
			 if(activeDevice.usbOnline!=status)
			 {
				 activeDevice.usbOnline=status;
				 MenuManager.getInstance().getPendingSwitch().setIndex(pindex);
				 MenuManager.getInstance().notifyPlmChanged();
			 }
		}
		 item.usbOnline=status;
	}

	/**
	 * Retries until a connection is registered, sleeping 2 seconds after each failure; it leaves
	 * only on success, or once running is false or the selector is null.
	 */
	private void reconnect() {
		   while(true)
		   {
		   retryCount++;
		   if(retryCount>maxRetries)
		   {
			   shutdown();
		   }
		   if(selector==null||!running)
		   {
			   return;
		   }
		   try {
	            if(selector.isOpen())
	            {   
	            selector.close();
	            }
	            selector = Selector.open();
				if(socketChannel!=null)
				{
					socketChannel.close();
				}
				socketChannel = SocketChannel.open();
				InetSocketAddress isa = new InetSocketAddress(InetAddress.getByName(ipAddress), port);
				// The connect blocks with a 20-second socket timeout until the handshake ends. The
				// channel switches to non-blocking only after connect returns true, and the
				// selector registration below needs that mode.
				socketChannel.configureBlocking(true);
				socketChannel.socket().setSoTimeout(20000);
				if(socketChannel.connect(isa))
				{
					socketChannel.configureBlocking(false);
					socketChannel.socket().setReuseAddress(true);
				}
				socketChannel.register(selector, SelectionKey.OP_READ);
				break;
		} catch (AssertionError e) {
			try {
				this.sleep(2000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				this.sleep(2000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
	} 
	}
	
	@Override
	protected void finalize() throws Throwable {
		 // Closes the selector and channel when this object is finalized.
		 this.shutdown();
		super.finalize();
	}
}
