/*
 * A full-screen popup that offers three navigation choices and passes the tapped one to a
 * caller-supplied MapNaviListener. The constructor inflates the layout, sizes the window to match
 * its parent, makes it focusable and outside-touchable, then wires the click handlers. The quit
 * view and the empty area dismiss the popup. The three choice views only call the matching
 * listener method and leave the popup open, so the listener decides whether to dismiss it.
 */
package com.telbetra.hct_driver.map;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbetra.hct_driver.R;

public class MapNaviDialog extends PopupWindow {

    private Context context;

    public MapNaviDialog(Context context, final MapNaviListener mapNaviListener) {
        super();
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.map_navi_dialog, null);
        this.setContentView(v);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, such as the back key, while it is shown.
        this.setFocusable(true);
        // A background drawable is set together with outside-touchable, so touches outside the
        // content can reach the window's dismiss handling.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        // The quit view and the empty area both call dismiss(), so either one closes the popup.
        TextView popMobileQiut = v.findViewById(R.id.popMobileQiut);
        View popMobileEmpty = v.findViewById(R.id.popMobileEmpty);
        popMobileQiut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popMobileEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView map_navi_amap = v.findViewById(R.id.map_navi_amap);
        TextView map_navi_baidu = v.findViewById(R.id.map_navi_baidu);
        TextView map_navi_app = v.findViewById(R.id.map_navi_app);
        // Each choice handler checks the listener for null, so a popup built with a null listener
        // ignores choice taps.
        map_navi_amap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapNaviListener != null) {
                    mapNaviListener.mapNaviToAmap();
                }
            }
        });
        map_navi_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapNaviListener != null) {
                    mapNaviListener.mapNaviToBaidu();
                }
            }
        });
        map_navi_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapNaviListener != null) {
                    mapNaviListener.mapNaviToApp();
                }
            }
        });
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.map_navi_bar_animation_style);
    }

    /**
     * Each method matches one of the three choice views, and it is called only when that view is
     * tapped.
     */
    public interface MapNaviListener {
        void mapNaviToAmap();

        void mapNaviToBaidu();

        void mapNaviToApp();
    }
}
