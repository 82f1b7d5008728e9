/*
 * Horizontal tab strip kept in step with a ViewPager. init() inflates one child per TabInfo and
 * gives each an id made from BSSEEID plus a counter; onClick maps that id back to an index.
 * setCurrentTab keeps the selected child, its text size, its tip icon and the pager's current item
 * together. onScrolled stores the pager's pixel offset so onDraw can slide a colored bar under the
 * tabs. mSelectedTab is the shared state read and written by clicks, focus changes, onSwitched and
 * setDisplayedPage.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.attrs.StyleableAttrs;

import java.util.List;

/**
 * Title Indicator Implement
 */
public class RUDY_TitleIndicator extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {
    private final static String TAG = "TitleFlowIndicator";
    private boolean DEBUG = false;

    private static final float   FOOTER_LINE_HEIGHT          = 4.0f;
    /**
     * onDraw fills a bar of this height; the line height only lifts it above the bottom edge.
     */
    private static final float   FOOTER_TRIANGLE_HEIGHT      = 10.0f;
    private static final int     FOOTER_COLOR                = 0xFFFFC445;

    /**
     * Pixel scroll offset from onScrolled. onDraw subtracts the selected page's start from it to
     * find how far the bar slides.
     */
    private int mCurrentScroll = 0;

    private Paint                mPaintFooterLine;
    private Paint                mPaintFooterTriangle;
    private float                mFooterLineHeight;
    private float                mFooterTriangleHeight;
    private float                mTextSizeNormal;
    private float                mTextSizeSelected;

    /**
     * Reused for every frame and rewound at the start of each onDraw.
     */
    private Path                 mPath = new Path();
    private LayoutInflater       mInflater;
    
    private List<RUDY_IndicatorFragmentActivity.TabInfo> mTabs;
    private int                  mSelectedTab = 0;
    private ViewPager            mViewPager;
    private Context              mContext;
    
    /**
     * Each tab's view id is this base plus mCurrID. onClick treats the id minus this base as the
     * tab index.
     */
    private final int            BSSEEID             = 0x00ffff00;
    private boolean              mChangeOnClick      = true;
    private int                  mCurrID             = 0;   

    /**
     * Recomputed in every onDraw from the current width.
     */
    private int                  mPerItemWidth       = 0;
    private int                  mTotal              = 0;
    
    /**
     * Only sets up the paints, with no focus listener; the dimension fields and text sizes stay 0.
     */
    public RUDY_TitleIndicator(Context context) {
        super(context);
        mContext = context;
        initDraw(FOOTER_LINE_HEIGHT, FOOTER_COLOR);
    }

    public RUDY_TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setOnFocusChangeListener(this);

        mContext = context;
         
        // Indices into the TitleIndicator styleable attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.TitleIndicator);
        final int footerColor   = a.getColor(5, FOOTER_COLOR);

        mTextSizeNormal = a.getDimension(2, 0);
        // The selected size defaults to the normal size. With neither attribute set, both are 0.
        mTextSizeSelected = a.getDimension(3, mTextSizeNormal);
        
        // The fallback values are used as raw pixels, not dp.
        final float lineHeight  = a.getDimension(4, FOOTER_LINE_HEIGHT);
        mFooterLineHeight = lineHeight;
        mFooterTriangleHeight = a.getDimension(6, FOOTER_TRIANGLE_HEIGHT);

        initDraw(lineHeight, footerColor);
        
        // Recycling must come after the last read from the array.
        a.recycle();        
    }

    /**
     * onDraw assumes each page spans this view's width plus the pager's page margin in this
     * offset.
     */
    public void onScrolled(int position) {
        mCurrentScroll = position;        
        invalidate();
    }
    
    /**
     * This only acts when the position differs from the current tab; setCurrentTab then also moves
     * the pager.
     */
    public synchronized void onSwitched(int position) {
        if(mSelectedTab != position){
            setCurrentTab(position);
            invalidate();
        }
    }
    
    /**
     * pos must be an existing child index; otherwise getChildAt returns null and this throws.
     */
    public void updateChildTips(int pos, boolean showTips) {
        final ImageView iv = (ImageView)getChildAt(pos).findViewById(R.id.tab_title_tips);
        if(showTips) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 when no TabInfo exists. add() only sets a drawable for a positive id, so 0 means
     * no icon.
     */
    private int getIcon(int pos) {
        if(null != mTabs && mTabs.size() > pos) { 
            return mTabs.get(pos).getIcon();
        } else {
            return 0;
        }
    }
    
    private boolean hasTips(int pos) {
        if(null != mTabs && mTabs.size() > pos) { 
            return mTabs.get(pos).hasTips;
        } else {
            return false;
        }
    }

    /**
     * Falls back to "title " plus the index, for example "title 3", when no TabInfo exists for
     * pos.
     */
    private String getTitle(int pos) {
        String title = "title " + pos;
        if(null != mTabs && mTabs.size() > pos) { 
            title = mTabs.get(pos).getTitle();
        }
        
        return title;
    }

    /**
     * mContext must be set before this call, because the inflater that add() needs is fetched
     * here.
     */
    private void initDraw(float lineHeight, int color) {
        mPaintFooterLine = new Paint();     
        mPaintFooterLine.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintFooterLine.setStrokeWidth(lineHeight);
        mPaintFooterLine.setColor(color);
        
        mPaintFooterTriangle = new Paint();
        mPaintFooterTriangle.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintFooterTriangle.setColor(color);        

        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The tab view must contain a tab_title TextView; sizes are applied in raw pixels.
     */
    private void setTabTextSize(View tabView, boolean selected) {
        TextView tv = (TextView)tabView.findViewById(R.id.tab_title);            
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? this.mTextSizeSelected : mTextSizeNormal);
    }

    protected void add(int position, String text, int drawableId, boolean isRest) {
        // The first two tabs use the base layout
        final View itemView;
        if(position < 2) {
            itemView = mInflater.inflate(R.layout.title_flow_indicator, this, false);            
        } else {
            itemView = mInflater.inflate(R.layout.title_flow_indicator_v2, this, false);
        }
        // Both layouts must provide tab_title and tab_title_tips.
        final TextView tv = (TextView) itemView.findViewById(R.id.tab_title);
        final ImageView tipsIV = (ImageView)(itemView.findViewById(R.id.tab_title_tips)); 
        
        if(mTextSizeNormal > 0)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeNormal);
        
        tv.setText(text);
        if(drawableId > 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
        }
        
        if(isRest) {
            tipsIV.setVisibility(View.VISIBLE);
        } else {
            tipsIV.setVisibility(View.GONE);
        }
        
        // mCurrID is not reset by init(), so a later init continues numbering from the previous
        // count.
        itemView.setId(BSSEEID + mCurrID++);
        itemView.setOnClickListener(this);

        // Inflating with this as parent and attachToRoot false yields LinearLayout.LayoutParams,
        // which addView keeps, gravity included.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)itemView.getLayoutParams();
        param.gravity = Gravity.CENTER_VERTICAL;
        addView(itemView);
    }
        
    public boolean getChangeOnClick() {
        return mChangeOnClick;
    }
    
    public int getTabCount() {
        return getChildCount();        
    }
    
    /**
     * tabs must be non-null. The starting index is applied only after every tab exists; an
     * out-of-range index leaves mSelectedTab unchanged.
     */
    public void init(int index, List<RUDY_IndicatorFragmentActivity.TabInfo> tabs, ViewPager viewPager) {
        removeAllViews();
        mViewPager = viewPager;

        this.mTabs = tabs;
        mTotal = tabs.size();
        for(int i = 0 ; i < mTotal; ++i) {
            add(i, getTitle(i), getIcon(i), hasTips(i));
        }
        
        setCurrentTab(index);

        invalidate();
    }


    @Override
    public void onClick(View v) {
        // An id that maps outside the tab range is ignored by setCurrentTab.
        final int pos = v.getId() - BSSEEID;
        
        setCurrentTab(pos);        
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spaceParam = 0.0f;

        if(mTotal != 0) {    
            mPerItemWidth = getWidth()/mTotal;
            final int normal = mViewPager.getPageMargin();
            // Example: width 600, 3 tabs, margin 0, tab 1 selected, scroll 900. Per-item width is
            // 200, fixScroll is 900 - 600 = 300 and spaceParam is 100, so the bar spans 300 to
            // 500. The division is integer, so 301 also gives 100.
            final int fixScroll = mCurrentScroll - mSelectedTab*(getWidth() + normal);
            spaceParam   = fixScroll/mTotal;
        } else {
            // With no tabs, the bar spans the whole width and moves by the raw scroll.
            mPerItemWidth = getWidth();
            spaceParam   = mCurrentScroll;
        }
        
        final Path path = mPath;
        path.rewind();
        
        int spaceDraw = 0;
        // Draw line
        float left = mSelectedTab*mPerItemWidth + spaceDraw + spaceParam;
        float right = (mSelectedTab + 1)*mPerItemWidth - spaceDraw + spaceParam;

        // The rectangle is mFooterTriangleHeight tall, sits mFooterLineHeight above the bottom,
        // and is shifted down one pixel by the +1.
        float lowerTop    = getHeight() - mFooterLineHeight - mFooterTriangleHeight;
        float lowerBottom = getHeight() - mFooterLineHeight;
        path.moveTo(left, lowerTop + 1);
        path.lineTo(right, lowerTop + 1);
        path.lineTo(right, lowerBottom + 1);
        path.lineTo(left, lowerBottom + 1);
        path.close();
        canvas.drawPath(path, mPaintFooterTriangle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Seeds the scroll to the selected page's start so fixScroll begins at 0 and the bar sits
        // under that tab. For example, width 600, margin 20 and tab 2 give 1240. mViewPager must
        // be set by then.
        if (mCurrentScroll == 0 && mSelectedTab != 0) {
            mCurrentScroll = (getWidth() + mViewPager.getPageMargin()) * mSelectedTab;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int tcount = getTabCount();
        
        // Focus on the strip passes to the selected child. Focus landing on a child selects that
        // tab, which also moves the pager.
        if(view == this && hasFocus && getTabCount() > 0) {
            View sel = getChildAt(mSelectedTab);
            sel.requestFocus();
            return;
        } else if(hasFocus) {
            int i;
            for(i = 0; i < tcount; ++i) {
                if(getChildAt(i) == view) {                    
                    setCurrentTab(i);
                    return;
                }
            }
        }
    }

    public void setChangeOnClick(boolean change) {
        this.mChangeOnClick = change;
    }

    /**
     * Out-of-range indices are ignored. If mSelectedTab is no longer a valid child index, the old
     * selection is not cleared.
     */
    public synchronized void setCurrentTab(int index) {
        if(index < 0 || index >= getTabCount()) 
            return ;

        View oldSel = getChildAt(mSelectedTab);           
        if(oldSel != null) {
            oldSel.setSelected(false);
            setTabTextSize(oldSel, false);
        }
        mSelectedTab = index;
        View newSel = getChildAt(mSelectedTab);
        newSel.setSelected(true);
        setTabTextSize(newSel, true);
        // Selecting a tab hides its tip icon; updateChildTips can show it again.
        ImageView iv = (ImageView)newSel.findViewById(R.id.tab_title_tips); // clear tips
        iv.setVisibility(View.GONE);
        // Every selection path (click, focus, init and onSwitched) therefore also changes the
        // pager's page.
        mViewPager.setCurrentItem(mSelectedTab);

        invalidate();
    }
    
    /**
     * Changes only the index, not children, pager or drawing. onLayout and onDraw use it on their
     * next pass, and the next setCurrentTab deselects this index.
     */
    public void setDisplayedPage(int index) {
        this.mSelectedTab = index;
    }

}
