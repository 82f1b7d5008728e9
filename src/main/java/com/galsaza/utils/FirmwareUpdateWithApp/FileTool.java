/*
 * Helpers for the firmware files kept under AppConfig.storageDir, where each device has a
 * directory named by the first 8 characters of its whitespace-stripped uuid followed by its
 * productId. verifyMd5 checks that directory against its md5.txt and deleteFirmware removes the
 * whole directory. readFile and writeFile do whole-file I/O, and callers hold lock while they read
 * and rewrite the shared download record.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import com.galsaza.action.log.util.FileRemover;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.utils.AppLog;

import app.AppConfig;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class FileTool {
	// 读写文件锁
	public static Object lock = new Object();

	/**
	 * Returns true when md5.txt is missing or empty, or when every listed file that exists matches
	 * its digest. It returns false for an unusable directory name, a digest mismatch, or a listed
	 * file that is absent, unless that file's name contains jffs2.
	 */
	public static boolean verifyMd5(DeviceItem device) {
		boolean ret = false;
		String deviceProductName = device.devStatus.uuid.replaceAll("\\s*", "");
		String masterUuid = device.productId;
		// Example: uuid "ABCD 1234 EF" strips to "ABCD1234EF", which gives "ABCD1234" followed by
		// productId; the stripped uuid needs at least 8 characters.
		String productDirName = deviceProductName.substring(0, 8) + masterUuid;
		if (!isPlainName(productDirName)) {
			return ret;
		}
		File md5File = new File(AppConfig.storageDir + "/" + productDirName + "/md5.txt");
		if (!md5File.exists()) {
			return true;
		}

		byte[] allContent = FileTool.readFile(AppConfig.storageDir + "/" + productDirName + "/md5.txt");
		String md5List = "";
		try {
			md5List = new String(allContent, "UTF8");
			if (StringUtils.isEmpty(md5List)) {
				return true;
			}
			String[] md5Lines = md5List.split("\n");

			for (int i = 0; i < md5Lines.length; i++) {
				// Each line is read as a digest, two spaces, then a file name relative to the
				// product directory.
				String[] row = md5Lines[i].split("  ");
				String expected = row[0];
				String fileName = row[1];

				File file = new File(AppConfig.storageDir + "/" + productDirName + "/" + fileName);
				if (file.exists()) {
					String computed = Md5Util.computeMd5(file.getAbsolutePath());
					if (!computed.equals(expected)) {
						AppLog.log("md5Verify  not equal " + file.getAbsolutePath() + "-----" + computed + "------" + expected);

						return ret;
					}
				} else {
					if (!file.getName().contains("jffs2")) {
						return ret;
					}
				}
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return ret;
		}
		return true;
	}

	public static void writeFile(String content, String fullPath) {
		try {
			FileWriter writer = new FileWriter(fullPath);
			writer.write(content, 0, content.length());
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole file in 1 KB chunks. On a missing or unreadable file it logs the error and
	 * returns an empty array, which callers decode as an empty string.
	 */
	public static byte[] readFile(String fileName) {
		byte[] rawBytes;
		try {
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(fileName));
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			byte[] buffer = new byte[1024];
			int count = 0;
			while ((count = bis.read(buffer)) != -1) {
				baos.write(buffer, 0, count);
			}

			bis.close();

			rawBytes = baos.toByteArray();
			baos.close();
			return rawBytes;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new byte[0];
	}

	/**
	 * 删除固件
	 * 
	 * @param device
	 */
	public static void deleteFirmware(DeviceItem device) {
		String deviceProductName = device.devStatus.uuid.replaceAll("\\s*", "");
		String masterUuid = device.productId;
		String productDirName = deviceProductName.substring(0, 8);
		if (!isPlainName(productDirName + masterUuid)) {
			return;
		}
		File productDir = new File(AppConfig.storageDir + "/" + productDirName + masterUuid + "/");
		FileRemover.delete(productDir);
	}

	/**
	 * Accepts a single path component only: empty, "." and "..", and any name with a slash,
	 * backslash or the platform separator are rejected, so the joined path names one directory
	 * directly under storageDir.
	 */
	private static boolean isPlainName(String name) {
		return !name.isEmpty() && !name.equals(".") && !name.equals("..")
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf(File.separatorChar) < 0;
	}

}
