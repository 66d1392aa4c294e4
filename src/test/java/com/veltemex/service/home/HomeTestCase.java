package com.veltemex.service.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Home-screen helpers: the signed-in MainActivity, its drawer, rows and the shown screen. */
abstract class HomeTestCase extends AppTestCase {

    /** A complete account with the seed's data, signed in, on the screen the login routes to. */
    static MainActivity home(String email) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signedInHome(email)).setup().get();
        layout(main);
        return main;
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Waits until the main container shows a screen of this type with its views laid out. */
    static <T> T shown(MainActivity main, Class<T> type) {
        waitFor(() -> type.isInstance(top(main)) && top(main).getView() != null);
        layout(main);
        return type.cast(top(main));
    }

    static void drawer(MainActivity main, int title) {
        RecyclerView menu = main.findViewById(R.id.rv_navigation_menu_items);
        String name = main.getString(title);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = row(main, menu, i);
            if (((TextView) item.findViewById(R.id.tvName)).getText().toString().equals(name)) {
                item.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + name);
    }

    /** Waits for a shown dialog holding a view with this id. */
    static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    /** The row at position, scrolled into view. */
    static View row(Activity activity, RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        return holder.itemView;
    }

    /** The texts of view id in every row, scrolling through the list. */
    static List<String> column(Activity activity, RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(activity, list, i), id));
        }
        return texts;
    }
}
