/*
 * Lets the user choose among three color themes with radio buttons and recolors this screen when a
 * skin is applied. Each button's background comes from SkinDrawables, falling back to
 * ConfigStore's drawable of the same name when that returns null. Checks and clicks go to
 * ColorCheckedChangeListener and ColorClickListener. loadSkin hands the chosen theme to SkinLoader
 * with a SkinLoadCallback, and applyColors sets the colors of the title, buttons and window. On
 * resume, the button for the color index captured at construction is disabled.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.ConfigStore;
import com.galsaza.OPURES.R;
import com.galsaza.action.skin.DisplayUtil;
import com.galsaza.action.skin.SkinConfig;
import com.galsaza.action.skin.SkinDrawables;
import com.galsaza.action.skin.SkinLoader;

public class ChangeColorActivity extends Activity {

    private TextView titleView = null;
    private Button backButton = null;
    Button finishButton = null;
    private RadioGroup colorGroup = null;
    RadioButton blackButton = null, violetButton = null, whiteButton = null;
    /**
     * Read once when the activity is constructed; onResume reuses this value rather than reading
     * SkinConfig again.
     */
    int initialColorIndex = SkinConfig.getColorIndex();
	String selectedColor = null;
    Resources resources = null;
	String selectedTheme = null;
	

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_color_content);

        titleView = (TextView)findViewById(R.id.vtxt_title);
        backButton = (Button)findViewById(R.id.vbtn_back);
        finishButton = (Button)findViewById(R.id.vbtn_finish);
        colorGroup = (RadioGroup)findViewById(R.id.vradiobtn_group);
        blackButton = (RadioButton)findViewById(R.id.vradiobtn_black);
        violetButton = (RadioButton)findViewById(R.id.vradiobtn_violet);
        whiteButton = (RadioButton)findViewById(R.id.vradiobtn_write);
		
        if (blackButton != null) {
        	Drawable d = SkinDrawables.getDrawable("select_btn_black");
			if (d != null)
				blackButton.setBackground(d);
			else
				blackButton.setBackground(ConfigStore.getDrawable("select_btn_black"));
        }
        
        if (violetButton != null) {
        	Drawable d = SkinDrawables.getDrawable("select_btn_violet");
			if (d != null)
				violetButton.setBackground(d);
			else
				violetButton.setBackground(ConfigStore.getDrawable("select_btn_violet"));
        }
        
        if (whiteButton != null) {
        	Drawable d = SkinDrawables.getDrawable("select_btn_white");
			if (d != null)
				whiteButton.setBackground(d);
			else
				whiteButton.setBackground(ConfigStore.getDrawable("select_btn_white"));
        }
        
        colorGroup.setOnCheckedChangeListener(checkedChangeListener);
        backButton.setOnClickListener(clickListener);
        finishButton.setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new ColorClickListener(this);
    
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new ColorCheckedChangeListener(this);

    static void loadSkin(ChangeColorActivity activity, String theme) {
    	SkinLoader.load(activity, theme, new SkinLoadCallback(activity));
    }
    
	/**
	 * Does nothing when r is null. Each color is looked up through DisplayUtil by resource id and
	 * by name for the given theme. The title and both buttons then get the font color, and the
	 * window gets the background color.
	 */
	public final void applyColors(Resources r, String selectedTheme) {
		if (r != null) {
			// color_font_default
			int fontDefault = DisplayUtil
					.getColor(getApplication(),
							R.color.color_font_default, r,
							"color_font_default", selectedTheme);

			// color_content_bg
			int color_content_bg = DisplayUtil.getColor(
					getApplication(), R.color.color_content_bg, r,
					"color_content_bg", selectedTheme);

			// 更新UI
			titleView.setTextColor(fontDefault);
			this.getWindow().setBackgroundDrawable(
					new ColorDrawable(color_content_bg));
			backButton.setTextColor(fontDefault);
			finishButton.setTextColor(fontDefault);
		}
	}
    
    
    @Override
    protected void onResume(){
        super.onResume();
        
        // All three buttons are re-enabled first so an earlier disable does not linger. Index 0, 1
        // or 2 then disables black, violet or white, and any other index leaves all three enabled.
        blackButton.setEnabled(true);
        violetButton.setEnabled(true);
        whiteButton.setEnabled(true);
        
        if(initialColorIndex==0)
        	blackButton.setEnabled(false);
        else if(initialColorIndex==1)
        	violetButton.setEnabled(false);
        else if(initialColorIndex==2)
        	whiteButton.setEnabled(false);
        
    }
}
