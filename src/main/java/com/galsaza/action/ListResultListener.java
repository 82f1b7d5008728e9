/*
 * Receives track lists: onResult gets a plain list, onPagedResult gets one page plus the page
 * count, and onError reports any failure.
 */
package com.galsaza.action;

import java.util.List;

import com.galsaza.model.MusicTrack2;

public interface ListResultListener {
	/**
	 * 获取列表时发生了错误
	 */
	public void onError();

	/**
	 * 成功获取了列表
	 */
	public void onResult(List<MusicTrack2> results);
	
	/**
	 * 成功获取了分页的列表
	 */
	public void onPagedResult(List<MusicTrack2> results, int pageCount);
}
