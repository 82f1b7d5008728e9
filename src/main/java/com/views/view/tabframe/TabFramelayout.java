/*
 * Vertical LinearLayout built entirely in code. It holds a header row of tabCount equal-width
 * TextViews above a content LinearLayout with one colored FrameLayout per tab. init gives each tab
 * a status background and a pressed background, stored in maps keyed by tab index, and a
 * TabClickListener for its index. selectTabAtIndex swaps the tab backgrounds, and
 * showTabFrameAtIndex makes one frame visible. A listener can be stored with
 * setOnTabChangedListener.
 */
package com.views.view.tabframe;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;

import java.util.HashMap;
import java.util.Map;

public class TabFramelayout extends LinearLayout {

	FrameLayout vtabFrames[];
	TextView vtabs[];
	LinearLayout vtabheader;
	LinearLayout vtabcontent;
	/**
	 * Field initializers run before the constructor body, so init sees 3. The colors array in init
	 * has three entries, so this must stay at most 3.
	 */
	int tabCount = 3;
	
	/**
	 * init never fills tabFoucusedRes, so getTabFocusedResID throws a NullPointerException while
	 * unboxing until setTabFocusedRes has been called for that index.
	 */
	Map<Integer,Integer> 	tabFoucusedRes = new HashMap<Integer, Integer>();
	Map<Integer,Integer> 	tabPressedRes = new HashMap<Integer, Integer>();
	Map<Integer,Integer> 	tabStatusRes = new HashMap<Integer, Integer>();
	
	public TabFramelayout(Context context) {
		this(context, null);
	}

	public TabFramelayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TabFramelayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context);
	}
	
	private void init(Context context){
		int k = tabCount;
		
		vtabheader = new LinearLayout(context);
		// The weight sum equals the tab count and each tab has weight 1 with zero width, so each
		// tab gets 1/k of the header width. With k = 3, each gets a third. Each tab is 100 px
		// tall.
		vtabheader.setWeightSum(k*1.0f);
		vtabheader.setOrientation(LinearLayout.HORIZONTAL);
		vtabheader.setBackgroundColor(Color.LTGRAY);
		
		vtabs = new TextView[k];
		vtabFrames = new FrameLayout[k];
		
		setOrientation(LinearLayout.VERTICAL);
		
		int[] colors = new int[]{Color.GRAY,Color.YELLOW,Color.GREEN};
		for(int i=0;i<k;++i){
			vtabs[i] = new TextView(context);
			
			LayoutParams lp = new LayoutParams(0, 100);
			lp.weight = 1.0f;
			
			vtabheader.addView(vtabs[i], lp);
			
			vtabs[i].setTextColor(Color.RED);
			setTabText(i, R.string.volume_ling);
			
			setTabStatusRes(i, R.drawable.abs_dialog_btn_selector);
			setTabPressedRes(i, R.drawable.abs_dialog_btn_press);
		}
		addView(vtabheader);
		
		// The same params are reused for the content area and every frame. All frames start
		// visible until showTabFrameAtIndex hides the others.
		LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		vtabcontent = new LinearLayout(context);
		vtabcontent.setBackgroundColor(Color.MAGENTA);
		addView(vtabcontent, lp2);
		
		for(int i=0;i<k;++i){
			vtabFrames[i] = new FrameLayout(context);
			vtabcontent.addView(vtabFrames[i], lp2);
			vtabFrames[i].setBackgroundColor(colors[i]);
		}
		
		for(int i=0;i<k;++i){
			vtabs[i].setOnClickListener(new TabClickListener(this, i));
		}
		
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	OnTabChangedListener onTabChangedListener;
	
	public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
		this.onTabChangedListener = onTabChangedListener;
	}
	
	// The layout always stacks the tab header above the content
	@Override
	public void setOrientation(int orientation) {
		super.setOrientation(LinearLayout.VERTICAL);
	}
	
	/**
	 * Used by the setters and selectors, which silently ignore an out-of-range index.
	 * getTabViewAtIndex does no check and throws ArrayIndexOutOfBoundsException instead.
	 */
	private boolean isValidIndex(int index){
		return index >= 0 && index < tabCount? true: false;
	}
	
	private boolean isValidResID(int resID){
		return 0 < resID? true: false;
	}
	
	TabFramelayout setTabText(int index, int resID){
		if(this.isValidIndex(index)){
			this.getTabViewAtIndex(index).setText(resID);
		}
		return this;
	}
	
	TabFramelayout setTabText(int index, String text){
		if(this.isValidIndex(index)){
			this.getTabViewAtIndex(index).setText(text);
		}
		return this;
	}
	
	TabFramelayout setTabFocusedRes(int index, int resID){
		if(this.isValidIndex(index)){
			tabFoucusedRes.put(index, resID);
		}
		return this;
	}
	
	/**
	 * Unboxing throws a NullPointerException when no resource was stored for the index.
	 */
	int getTabFocusedResID(int index){
		return tabFoucusedRes.get(index);
	}
	
	TabFramelayout setTabPressedRes(int index, int resID){
		if(this.isValidIndex(index)){
			tabPressedRes.put(index, resID);
		}
		return this;
	}
	
	int getTabPressedResID(int index){
		return tabPressedRes.get(index);
	}
	
	TabFramelayout setTabStatusRes(int index, int resID){
		if(this.isValidIndex(index)){
			tabStatusRes.put(index, resID);
		}
		return this;
	}
	
	int getTabStatusResID(int index){
		return tabStatusRes.get(index);
	}
	
	/**
	 * For index 1 of 3, tabs 0 and 2 get their status background and tab 1 gets its pressed
	 * background. An invalid index changes nothing.
	 */
	final TabFramelayout selectTabAtIndex(int index){
		int k = tabCount;
		if(isValidIndex(index)){
			for(int i=0;i<k;++i){
				if(i != index){
					vtabs[i].setBackgroundResource(getTabStatusResID(i));
				}
			}
			
			vtabs[index].setBackgroundResource(getTabPressedResID(index));
		}
		return this;
	}
	
	/**
	 * The chosen frame is made visible first, then every other visible frame is set to GONE. The
	 * visibility checks skip calls that would change nothing.
	 */
	final TabFramelayout showTabFrameAtIndex(int index){
		int k = tabCount;
		if(isValidIndex(index)){
			if(vtabFrames[index].getVisibility() != View.VISIBLE){
				vtabFrames[index].setVisibility(View.VISIBLE);
			}
			
			for(int i=0;i<k;++i){
				if(i != index){
					if(vtabFrames[i].getVisibility() == View.VISIBLE){
						vtabFrames[i].setVisibility(View.GONE);
					}
				}
			}
		}
		return this;
	}
	
	int getTabCount(){
		return this.tabCount;
	}
	
	TextView getTabViewAtIndex(int index){
		return vtabs[index];
	}
}
