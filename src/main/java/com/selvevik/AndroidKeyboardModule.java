/*
 * A React Native module that reports the soft keyboard's height, visibility and how far it
 * overlaps the app's content, in density-independent pixels. getInsets resolves its promise with
 * zeros when no activity is attached. Otherwise it defers the reading to the decor view's message
 * queue, where readInsets takes a fallback estimate from the visible display frame. On newer
 * platforms it replaces that estimate with the IME inset. contentBottom then limits the accessory
 * offset to the part of the keyboard that actually covers content.
 */
package com.selvevik;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class AndroidKeyboardModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext context;

    AndroidKeyboardModule(ReactApplicationContext context) {
        super(context);
        this.context = context;
    }

    @Override
    public String getName() {
        // This string is the key JavaScript uses to find the module among the native modules.
        return "AndroidKeyboardModule";
    }

    @ReactMethod
    public void getInsets(Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.resolve(emptyInsets());
            return;
        }

        View view = activity.getWindow().getDecorView();
        // View.post runs the lambda on the UI thread, so the view geometry is read there and not
        // on the bridge thread that called getInsets.
        view.post(() -> promise.resolve(readInsets(activity, view)));
    }

    private WritableMap readInsets(Activity activity, View view) {
        WritableMap map = Arguments.createMap();

        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);

        int rootViewHeight = view.getRootView().getHeight();
        // The navigation bar's stable bottom inset, which the root view covers but the visible
        // frame doesn't. 0 before the root insets are known.
        WindowInsets insets = view.getRootWindowInsets();
        int navigationBarHeight = insets == null ? 0 : insets.getStableInsetBottom();
        // This is the fallback estimate: the height of the root view below the visible frame, less
        // the navigation bar, clamped at 0. For example, a 2400px root with a visible bottom of
        // 1500 and a 126px navigation bar gives 774px.
        int keyboardHeight = Math.max(0, rootViewHeight - rect.bottom - navigationBarHeight);
        boolean imeVisible = keyboardHeight > 0;

        // From API 30, when root insets exist, the IME inset and its reported visibility override
        // the estimate; with null insets or on older versions the estimate stands.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (insets != null) {
                Insets ime = insets.getInsets(WindowInsets.Type.ime());
                keyboardHeight = ime.bottom;
                imeVisible = insets.isVisible(WindowInsets.Type.ime());
            }
        }

        // This is how far the content's first child extends below the visible frame, clamped at 0.
        // For example, a content bottom of 2274 with a visible bottom of 1500 gives 774.
        int contentBottom = Math.max(0, contentBottom(activity) - rect.bottom);
        // A keyboard of 900px over a 774px overlap gives an offset of 774px. A hidden keyboard
        // always gives 0.
        int accessoryOffset = imeVisible ? Math.min(keyboardHeight, contentBottom) : 0;

        map.putDouble("imeBottom", pxToDp(keyboardHeight));
        map.putDouble("accessoryOffsetBottom", pxToDp(accessoryOffset));
        map.putBoolean("imeVisible", imeVisible);
        return map;
    }

    /**
     * This returns the screen y of the bottom edge of the content view's first child, or 0 when
     * there is none, which the clamp in readInsets turns into no overlap.
     */
    private int contentBottom(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) return 0;

        View root = content.getChildAt(0);
        int[] location = new int[2];
        root.getLocationOnScreen(location);
        return location[1] + root.getHeight();
    }

    /**
     * It uses the same three keys as readInsets, so JavaScript always receives one shape.
     */
    private WritableMap emptyInsets() {
        WritableMap map = Arguments.createMap();
        map.putDouble("imeBottom", 0);
        map.putDouble("accessoryOffsetBottom", 0);
        map.putBoolean("imeVisible", false);
        return map;
    }

    /**
     * Pixels are divided by the display density; 774px at a density of 2.625 gives about 294.9dp.
     */
    private double pxToDp(int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return px / scale;
    }
}
