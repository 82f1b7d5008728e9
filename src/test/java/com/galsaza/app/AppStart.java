package com.galsaza.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.speaker.SpeakerStandIn;

/**
 * The start command (README): runs the program in Robolectric as a phone would, with two speaker
 * stand-ins on 127.0.0.1, from the launcher through the splash to the main screen, and prints the
 * activity on top and the texts on screen: the device list, then the play bar once a speaker is
 * picked. Run with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static final List<SpeakerStandIn> speakers = new ArrayList<SpeakerStandIn>();

    @BeforeClass
    public static void startSpeakers() throws Exception {
        speakers.add(SpeakerStandIn.start("Living Room"));
        speakers.add(SpeakerStandIn.start("Kitchen"));
        System.setProperty("speaker.hosts", speakers.get(0).getHost() + "," + speakers.get(1).getHost());
    }

    @AfterClass
    public static void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void start() throws Exception {
        Intent launch = WAApplication.instance.getPackageManager().getLaunchIntentForPackage(WAApplication.instance.getPackageName());
        Activity splashActivity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        print(splashActivity);
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splashActivity).getNextStartedActivity();
        MusicContentPagersActivity main = Robolectric.buildActivity(MusicContentPagersActivity.class, next).setup().get();
        waitFor(4000);
        print(main);
        View cover = main.findViewById(R.id.vsong_album);
        cover.performClick();
        waitFor(2000);
        System.out.println("Active speaker: " + WAApplication.instance.activeDevice.name);
        System.out.println("== play bar");
        List<String> texts = new ArrayList<String>();
        collect(BottomPlayFragment.rootView, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    static void waitFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
