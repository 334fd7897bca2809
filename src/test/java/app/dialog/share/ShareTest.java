package app.dialog.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.android.bean.game.GameDetailBean;

import app.aspect.TaskExecutor;
import app.callback5.SimpleCallback;
import app.home.Screens;
import app.navigation.ManagerModuleUtils;
import app.network.JsonParser;
import app.settings.bean.ShareInfoBean;
import app.user.Pages;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J48: the share sheet of a game copies its link; its card button opens the share card with the
 * link's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String LINK = "https://playmods.example/game/101";

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theLinkIsCopiedAndTheCardShowsItsQrCode() throws Exception {
        ManagerModuleUtils.openSettings(LibApplication.instance);
        final Activity page = Pages.openNext();
        final GameDetailBean detail = (GameDetailBean) JsonParser.getInstance().fromJson(
                "{\"game\":{\"id\":101,\"name\":\"Sky Racer\",\"versionInfo\":{\"versionName\":\"1.0\"}},"
                        + "\"shareUrl\":\"" + LINK + "\"}", GameDetailBean.class);
        // As the game page's share menu does.
        ShareInfoBean shareInfo = ShareInfoBean.fromGameInfo(detail.getGame(), detail.shareUrl, new SimpleCallback() {
            @Override
            public void onDone() {
                ShareImageDialog.show(page, detail);
            }
        });
        ShareDialog.show(page, shareInfo);
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();

        sheet.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(LINK));

        ShareDialog.show(page, shareInfo);
        Screens.until(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ((ShareDialog) ShadowDialog.getLatestDialog()).binding.photo.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof ShareImageDialog);
        ShareImageDialog card = (ShareImageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sky Racer", String.valueOf(card.binding.content.descText.getText()));
        BitmapDrawable qr = (BitmapDrawable) card.binding.content.qrCodeImage.getDrawable();
        assertNotNull(qr);
        assertTrue(qr.getBitmap().getWidth() > 0);
    }
}
