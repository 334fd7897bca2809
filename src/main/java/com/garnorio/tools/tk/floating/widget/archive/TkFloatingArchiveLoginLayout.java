package com.garnorio.tools.tk.floating.widget.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

import app.callback4.Destroyable;
import app.callback4.StateListener;
import app.callback4.ViewHolderBinder;
import archive.callback.ArchiveDownCallback;
import gameplugin.floating.ui.FloatingViewControl;

/**
 * 类说明：工具-存档（已登录）：我的存档（上传）与我的下载两页
 */
public class TkFloatingArchiveLoginLayout extends LinearLayout implements FloatingViewControl, StateListener,
        ArchiveDownCallback, Destroyable {

    private static final int TAB_UPLOAD = 0;

    private TabLayout loginTab;

    private TabLayout contentTab;

    private TkFloatingArchiveLoginUserUploadLayout uploadLayout;

    private TkFloatingArchiveLoginUserDownLayout downLayout;

    private boolean shown;

    public TkFloatingArchiveLoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        loginTab = findViewById(R.id.tk_velrovan_main_tab_archive_login_tab);
        contentTab = findViewById(R.id.tk_velrovan_main_tab_archive_login_content);
        uploadLayout = findViewById(R.id.tk_velrovan_main_tab_archive_user_upload_layout);
        downLayout = findViewById(R.id.tk_velrovan_main_tab_archive_user_down_recycle);
        loginTab.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer data) {
                // The list at the tab's position is shown and loads on its first showing.
                for (int i = 0; i < contentTab.getChildCount(); i++) {
                    FloatingViewControl page = (FloatingViewControl) contentTab.getChildAt(i);
                    if (i == position) {
                        page.setVisibility(VISIBLE);
                        page.show();
                    } else {
                        page.setVisibility(GONE);
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        loginTab.setSelectView(TAB_UPLOAD);
    }

    /**
     * After a logout (any state but 1) the lists are emptied so the next login loads them anew.
     */
    @Override
    public void onStateChanged(int state) {
        if (1 != state) {
            shown = false;
            uploadLayout.reset();
            downLayout.reset();
        }
    }

    @Override
    public void onArchiveDownSuccessById(String archiveId) {
        uploadLayout.onArchiveDownSuccessById(archiveId);
        downLayout.onArchiveDownSuccessById(archiveId);
    }

    @Override
    public void onDestroy() {
        uploadLayout.onDestroy();
        downLayout.onDestroy();
    }
}
