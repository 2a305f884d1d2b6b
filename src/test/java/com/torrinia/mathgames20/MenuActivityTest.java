package com.torrinia.mathgames20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void launcherOpensTheMenuFullScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();

        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ArrayList<View> buttons = new ArrayList<>();
        for (String word : new String[] {"Addition", "Subtraction", "Multiplication", "Division", "Mix",
                "Square", "Square Root", "Quiz Portal", "Free Apps", "Studio Site"}) {
            menu.getWindow().getDecorView().findViewsWithText(buttons, word, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(10, buttons.stream().distinct().filter(v -> v instanceof Button && v.isShown()).count());
    }
}
