package com.veltemex.service.settings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;

import org.robolectric.Robolectric;

/** Drives MainActivity as a user does: the drawer's menu list, taps, the screen on top. */
abstract class HomeTestCase extends AppTestCase {

    static MainActivity home(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3000);
    }

    /** Taps the drawer item with the given title. */
    static void drawer(MainActivity main, int title) {
        layout(main);
        RecyclerView menu = main.findViewById(R.id.rv_navigation_menu_items);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            if (text(item, R.id.tvName).equals(main.getString(title))) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + main.getString(title));
    }

    static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String error(MainActivity main, int layoutId) {
        CharSequence error = ((android.support.design.widget.TextInputLayout) main.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }
}
