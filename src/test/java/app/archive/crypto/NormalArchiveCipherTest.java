package app.archive.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NormalArchiveCipherTest {
    @Test
    public void xorWithTheArchiveKeyRoundTrips() {
        byte[] plain = "PK\u0003\u0004 save data".getBytes();
        byte[] data = plain.clone();
        NormalArchiveCipher.getInstance().applyXor(data);
        assertFalse(Arrays.equals(plain, data));
        NormalArchiveCipher.getInstance().applyXor(data);
        assertArrayEquals(plain, data);
    }
}
