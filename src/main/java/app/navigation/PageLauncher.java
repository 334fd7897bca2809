/*
 * Launchers for the game detail pager and the full-screen picture viewer. The openDetail overloads
 * each fill in one default and funnel into openDetailWithComment, which builds the detail intent.
 * openPictureView serializes the pictures to JSON and opens the viewer translucent, with
 * navigation hidden, at a given index.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.bean.comment.PictureViewItemBean;

import app.activity.launch.ActivityLauncher;
import app.game.detail.GameDetailPagerFragment;
import app.network.JsonParser;
import app.settings.fragment.PictureViewFragment;

import java.util.ArrayList;
import java.util.List;

public class PageLauncher extends ActivityLauncher {
    public static void openDetail(Context context, String string) {
        openDetailWithFlag(context,string,false);
    }

    public static void openDetailWithFlag(Context context, String string, boolean flag) {
        openDetailWithComment(context,string,flag,false);
    }
    /**
     * Sends the id as _id with title_linear always false. For example, openDetail(ctx, id) arrives
     * here with both flag and flag_comment false.
     */
    public static void openDetailWithComment(Context context, String string, boolean flag,boolean flag_comment) {
        Intent intent = new Intent();
        intent.putExtra("_id", string);
        intent.putExtra("flag", flag);
        intent.putExtra("title_linear",false);
        intent.putExtra("flag_comment",flag_comment);
        ActivityLauncher.startWithTitleIntent(context,GameDetailPagerFragment.class, getString(net.pro.playmods.R.string.playmods_text_detail), intent);
    }

    public static void openPictureView(Context context, List<PictureViewItemBean> pictureList, int pos,boolean flag_share) {
        // The list is copied into a new ArrayList before JSON serialization, and a null
        // pictureList throws NullPointerException in addAll.
        ArrayList<PictureViewItemBean> tempPictureList = new ArrayList<>();
        tempPictureList.addAll(pictureList);
        Intent intent = new Intent();
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(tempPictureList));
        // pos is passed as index without being checked against the list size.
        intent.putExtra("index", pos);
        intent.putExtra("flag", flag_share);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("hide_nav",true);
        ActivityLauncher.startWithTitleIntent(context,PictureViewFragment.class, getString(com.dalbera.lib.R.string.playmods_text_picture_view), intent);
    }
}
