package app.dialog.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;
import app.game.GameScreens;
import app.game.detail.GameDetailPagerFragment;
import app.home.Screens;
import app.navigation.PageLauncher;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The share menu of a game's page opens the share sheet, which copies the game's link; its
 * card button opens the share card with the link's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String LINK = "https://example.com/game/101";

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
    }

    @After
    public void stopServer() {
        GameScreens.closeAll();
        server.stop();
    }

    @Test
    public void theLinkIsCopiedAndTheCardShowsItsQrCode() throws Exception {
        PageLauncher.openDetail(LibApplication.instance, "101");
        GameDetailPagerFragment detail = GameScreens.openNext();
        GameScreens.until(() -> detail.pagerEnabled);
        Activity page = detail.getActivity();
        View share = detail.actionBar.getMenu().findItem(net.pro.playmods.R.id.menu_share).getActionView();
        share.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        Screens.drawn("share-sheet", sheet.getWindow().getDecorView(), sheet.binding.copy, sheet.binding.photo);

        sheet.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(LINK));

        TaskExecutor.clearClickRecords();
        share.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ((ShareDialog) ShadowDialog.getLatestDialog()).binding.photo.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof ShareImageDialog);
        ShareImageDialog card = (ShareImageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sky Racer", String.valueOf(card.binding.content.descText.getText()));
        BitmapDrawable qr = (BitmapDrawable) card.binding.content.qrCodeImage.getDrawable();
        assertNotNull(qr);
        assertTrue(qr.getBitmap().getWidth() > 0);
        // Under the card, the ways to share it and the cancel button.
        Screens.drawn("share-card", card.getWindow().getDecorView(), card.binding.content.qrCodeImage, card.binding.facebook,
                card.binding.save, card.binding.more, card.binding.cancel);
    }
}
