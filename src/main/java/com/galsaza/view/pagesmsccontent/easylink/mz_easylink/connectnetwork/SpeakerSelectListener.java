/*
 * Click handler for the speaker-model list in LinkDeviceModeFragment. It stores the clicked
 * PageRange in the static LinkDeviceAddActivity.currentDevice. It then uses that entry's end value
 * to choose a slot of LinkDeviceModeFragment.frames: 1 takes the a images, 2 the b images and 3
 * the c images. Three tip images are appended to the chosen slot at 600 ms each, and then the
 * activity shows the password page. Each image comes from the application's drawable cache, and on
 * a miss it is loaded through ConfigStore and put into the cache. Any other end value adds no
 * frames but still moves to the password page.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.skin.ConfigStore;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.speaker.SpeakerItemClickListener;
import com.galsaza.model.paging.PageRange;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

final class SpeakerSelectListener
    implements SpeakerItemClickListener
{

                SpeakerSelectListener(LinkDeviceModeFragment linkdevicemodefragment)
                {
                    fragment = linkdevicemodefragment;
                }

                public final void onItemClick(int i)
                {
                    // Without a list the click is ignored and the page does not change.
                    if (fragment.pages == null)
                    {
                        return;
                    }
                    // i must be a valid index into pages; currentDevice is static, so later pages
                    // of the flow read this choice from the activity class.
                    LinkDeviceAddActivity.currentDevice = (PageRange)fragment.pages.get(i);
                    if (LinkDeviceAddActivity.currentDevice.end == 1)
                    {
                        Object obj;
                        // The slot is created once and never cleared, so each click appends three
                        // more frames: clicking this choice twice leaves six frames, a 3600 ms
                        // cycle.
                        if (fragment.frames[0] == null)
                        {
                            fragment.frames[0] = new AnimationDrawable();
                        }
                        // The cache is checked first, so ConfigStore is used only for images not
                        // yet cached.
                        obj = WAApplication.instance.getDrawable("deviceaddflow_wpstips_a_002");
                        if (obj == null)
                        {
                            obj = WAApplication.instance;
                            // The loaded result goes into the cache before the null check below.
                            obj = ConfigStore.loadDrawable("deviceaddflow_wpstips_a_002");
                            WAApplication.instance.putDrawable("deviceaddflow_wpstips_a_002", ((Drawable) (obj)));
                        }
                        // A missing image is skipped, so the animation can end up with fewer than
                        // three frames.
                        if (obj != null)
                        {
                            // Three frames at 600 ms each give a 1800 ms cycle when all images
                            // load.
                            fragment.frames[0].addFrame(((Drawable) (obj)), 600);
                        }
                        obj = WAApplication.instance.getDrawable("deviceaddflow_wpstips_a_003");
                        if (obj == null)
                        {
                            obj = WAApplication.instance;
                            obj = ConfigStore.loadDrawable("deviceaddflow_wpstips_a_003");
                            WAApplication.instance.putDrawable("deviceaddflow_wpstips_a_003", ((Drawable) (obj)));
                        }
                        if (obj != null)
                        {
                            fragment.frames[0].addFrame(((Drawable) (obj)), 600);
                        }
                        obj = WAApplication.instance.getDrawable("deviceaddflow_wpstips_a_004");
                        if (obj == null)
                        {
                            obj = WAApplication.instance;
                            obj = ConfigStore.loadDrawable("deviceaddflow_wpstips_a_004");
                            WAApplication.instance.putDrawable("deviceaddflow_wpstips_a_004", ((Drawable) (obj)));
                        }
                        if (obj != null)
                        {
                            fragment.frames[0].addFrame(((Drawable) (obj)), 600);
                        }
                    } else
                    if (LinkDeviceAddActivity.currentDevice.end == 2)
                    {
                        Object obj1;
                        // Choice 2 follows the same create-once, cache-then-load pattern as choice
                        // 1, with the b images in slot 1.
                        if (fragment.frames[1] == null)
                        {
                            fragment.frames[1] = new AnimationDrawable();
                        }
                        // Same lookup order as for choice 1: cache first, then ConfigStore on a
                        // miss.
                        obj1 = WAApplication.instance.getDrawable("deviceaddflow_wpstips_b_002");
                        if (obj1 == null)
                        {
                            obj1 = WAApplication.instance;
                            obj1 = ConfigStore.loadDrawable("deviceaddflow_wpstips_b_002");
                            WAApplication.instance.putDrawable("deviceaddflow_wpstips_b_002", ((Drawable) (obj1)));
                        }
                        if (obj1 != null)
                        {
                            // 600 ms per frame, as for the other two choices.
                            fragment.frames[1].addFrame(((Drawable) (obj1)), 600);
                        }
                        obj1 = WAApplication.instance.getDrawable("deviceaddflow_wpstips_b_003");
                        if (obj1 == null)
                        {
                            obj1 = WAApplication.instance;
                            obj1 = ConfigStore.loadDrawable("deviceaddflow_wpstips_b_003");
                            WAApplication.instance.putDrawable("deviceaddflow_wpstips_b_003", ((Drawable) (obj1)));
                        }
                        if (obj1 != null)
                        {
                            fragment.frames[1].addFrame(((Drawable) (obj1)), 600);
                        }
                        obj1 = WAApplication.instance.getDrawable("deviceaddflow_wpstips_b_004");
                        if (obj1 == null)
                        {
                            obj1 = WAApplication.instance;
                            obj1 = ConfigStore.loadDrawable("deviceaddflow_wpstips_b_004");
                            WAApplication.instance.putDrawable("deviceaddflow_wpstips_b_004", ((Drawable) (obj1)));
                        }
                        if (obj1 != null)
                        {
                            fragment.frames[1].addFrame(((Drawable) (obj1)), 600);
                        }
                    } else
                    if (LinkDeviceAddActivity.currentDevice.end == 3)
                    {
                        Object obj2;
                        // Choice 3 follows the same pattern, with the c images in slot 2; its
                        // frames also accumulate on repeated clicks.
                        if (fragment.frames[2] == null)
                        {
                            fragment.frames[2] = new AnimationDrawable();
                        }
                        // Cache first, then ConfigStore on a miss.
                        obj2 = WAApplication.instance.getDrawable("deviceaddflow_wpstips_c_002");
                        if (obj2 == null)
                        {
                            obj2 = WAApplication.instance;
                            obj2 = ConfigStore.loadDrawable("deviceaddflow_wpstips_c_002");
                            WAApplication.instance.putDrawable("deviceaddflow_wpstips_c_002", ((Drawable) (obj2)));
                        }
                        if (obj2 != null)
                        {
                            fragment.frames[2].addFrame(((Drawable) (obj2)), 600);
                        }
                        obj2 = WAApplication.instance.getDrawable("deviceaddflow_wpstips_c_003");
                        if (obj2 == null)
                        {
                            obj2 = WAApplication.instance;
                            obj2 = ConfigStore.loadDrawable("deviceaddflow_wpstips_c_003");
                            WAApplication.instance.putDrawable("deviceaddflow_wpstips_c_003", ((Drawable) (obj2)));
                        }
                        if (obj2 != null)
                        {
                            fragment.frames[2].addFrame(((Drawable) (obj2)), 600);
                        }
                        obj2 = WAApplication.instance.getDrawable("deviceaddflow_wpstips_c_004");
                        if (obj2 == null)
                        {
                            obj2 = WAApplication.instance;
                            obj2 = ConfigStore.loadDrawable("deviceaddflow_wpstips_c_004");
                            WAApplication.instance.putDrawable("deviceaddflow_wpstips_c_004", ((Drawable) (obj2)));
                        }
                        if (obj2 != null)
                        {
                            // A null image is skipped here as well, so the slot may hold fewer
                            // frames.
                            fragment.frames[2].addFrame(((Drawable) (obj2)), 600);
                        }
                    }
                    ((LinkDeviceAddActivity)fragment.getActivity()).showPage(LinkPage.LINK_INPUT_PWD);
                }

                /**
                 * Gives access to pages and the static frames array.
                 */
                final LinkDeviceModeFragment fragment;
}
