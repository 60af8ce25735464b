/*
 * Tests ParLoader on .par bundles written from scratch in a temporary folder by a small protobuf
 * wire encoder. writePar assembles one bundle with two config entries and three content files, one
 * of them gzip-compressed. unpack runs ParLoader.unpackParBundle and returns the status its
 * callback reported, storing the callback's Bundle in a shared reference. The tests check the
 * unpacked paths and bytes, the parsed config, and the error codes for a newer bundle version and
 * for a file that is not a bundle.
 */
package com.alipay.android.phone.pb;

import android.os.Bundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ParLoaderTest {
    /**
     * TemporaryFolder gives each test its own empty folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final byte[] SCENE = "scene-data".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SCRIPT = "print('hello')".getBytes(StandardCharsets.UTF_8);
    private static final byte[] TEXTURE = {1, 2, 3, 4};

    /** Protobuf wire encoding, enough to write a .par bundle for the example. */
    private static final class Proto {
        /**
         * Bytes build up here across chained calls until done() copies them out.
         */
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        /**
         * Writes a base-128 varint: seven bits per byte, lowest group first, with the high bit set
         * on every byte but the last. Example: 300 is 0x12C, written as 0xAC (0x2C with the high
         * bit) and then 0x02. Because the shift is unsigned, a negative value still ends, after
         * ten bytes.
         */
        Proto varint(long value) {
            while ((value & ~0x7fL) != 0) {
                out.write((int) ((value & 0x7f) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
            return this;
        }

        /**
         * A varint field uses wire type 0, so its key is just the tag shifted left three bits; tag
         * 1 gives the key byte 0x08.
         */
        Proto number(int tag, long value) {
            return varint(tag << 3).varint(value);
        }

        /**
         * A length-delimited field uses wire type 2: the key, then the byte length as a varint,
         * then the raw bytes. Example: tag 2 carrying 3 bytes starts 0x12, 0x03.
         */
        Proto bytes(int tag, byte[] value) {
            varint((tag << 3) | 2).varint(value.length);
            out.write(value, 0, value.length);
            return this;
        }

        Proto text(int tag, String value) {
            return bytes(tag, value.getBytes(StandardCharsets.UTF_8));
        }

        byte[] done() {
            return out.toByteArray();
        }
    }

    /**
     * Closing the GZIPOutputStream in try-with-resources writes the gzip trailer before the array
     * is read, so the result is a complete stream.
     */
    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        }
        return out.toByteArray();
    }

    /**
     * Encodes one key and value pair as its own message, which writePar then embeds as a bytes
     * field.
     */
    private static byte[] config(String key, String value) {
        return new Proto().text(ParBundleConfig.TAG_CONFIGKEY, key).text(ParBundleConfig.TAG_CONFIGVALUE, value).done();
    }

    private File writePar(int bundleVersion) throws IOException {
        // Only the script is gzip-compressed and marked Gzip; scene and texture carry no encoding
        // field. The first test reads all three back and expects the original bytes, so unpacking
        // has to inflate the script.
        byte[] scene = new Proto().text(ParContentFile.TAG_FILENAME, "main.scene")
                .bytes(ParContentFile.TAG_FILEBYTES, SCENE).done();
        byte[] script = new Proto().text(ParContentFile.TAG_FILENAME, "main.js")
                .number(ParContentFile.TAG_ENCODINGTYPE, ParEncodingType.Gzip.getValue())
                .bytes(ParContentFile.TAG_FILEBYTES, gzip(SCRIPT)).done();
        byte[] texture = new Proto().text(ParContentFile.TAG_FILENAME, "tex/a.png")
                .bytes(ParContentFile.TAG_FILEBYTES, TEXTURE).done();
        // Repeated fields are written by emitting the same tag again: two BUNDLECONFIG entries and
        // three CONTENTFILES entries.
        byte[] par = new Proto()
                .number(ParBundle.TAG_BUNDLEVERSION, bundleVersion)
                .number(ParBundle.TAG_BUNDLETYPE, ParBundleType.Ant3D.getValue())
                .bytes(ParBundle.TAG_BUNDLECONFIG, config(ParConfig.KEY_TRACK_MODE, ParConfig.TRACK_MODE_NONE))
                .bytes(ParBundle.TAG_BUNDLECONFIG, config(ParConfig.KEY_FACE_TRACK, "1"))
                .text(ParBundle.TAG_APPID, "77700001")
                .bytes(ParBundle.TAG_CONTENTFILES, scene)
                .bytes(ParBundle.TAG_CONTENTFILES, script)
                .bytes(ParBundle.TAG_CONTENTFILES, texture)
                .done();
        // newFile refuses a name that already exists, so putting the version in the name gives
        // each bundle its own file.
        File file = tmp.newFile("ad-" + bundleVersion + ".par");
        Files.write(file.toPath(), par);
        return file;
    }

    /**
     * Returns the status the callback reported, or -1 if the callback has not run by the time
     * unpackParBundle returns. The one-element array lets the lambda store the status, because a
     * captured local must be effectively final.
     */
    private static int unpack(File par, File dir, AtomicReference<Bundle> data) {
        final int[] status = {-1};
        new ParLoader().unpackParBundle(par.getPath(), dir.getPath(), (s, bundle) -> {
            status[0] = s;
            data.set(bundle);
        }, false, false);
        return status[0];
    }

    @Test
    public void unpacksTheBundleAndNamesItsSceneAndScript() throws Exception {
        // COMPATIBLE_VERSION is accepted here, while the second test shows that one version higher
        // is refused.
        File par = writePar(ArCompatConfig.COMPATIBLE_VERSION);
        File dir = new File(tmp.getRoot(), "unpacked");
        AtomicReference<Bundle> data = new AtomicReference<>();

        // Expects status 0 and a Bundle that names scene and script by their file names inside the
        // bundle, with RESOURCE_PATHS pointing at the output folder.
        assertEquals(0, unpack(par, dir, data));
        assertEquals("main.scene", data.get().getString("SCENE_PATH"));
        assertEquals("main.js", data.get().getString("JS_PATH"));
        assertEquals(dir.getPath(), data.get().getString("RESOURCE_PATHS"));
        assertArrayEquals(SCENE, Files.readAllBytes(new File(dir, "main.scene").toPath()));
        assertArrayEquals(SCRIPT, Files.readAllBytes(new File(dir, "main.js").toPath()));
        // The name tex/a.png has a folder part, so this checks that the file lands in a subfolder
        // of dir.
        assertArrayEquals(TEXTURE, Files.readAllBytes(new File(dir, "tex/a.png").toPath()));

        // Face tracking survives because the track mode is not image or hybrid.
        ParConfig config = ParConfig.fromParBundle(ParUtils.load(par.getPath()));
        assertTrue(config.faceTrack);
        assertEquals(ParConfig.TRACK_MODE_NONE, config.trackMode);
    }

    @Test
    public void refusesNewerBundlesAndFilesThatAreNotBundles() throws Exception {
        AtomicReference<Bundle> data = new AtomicReference<>();
        // COMPATIBLE_VERSION + 1 is the smallest version above the supported one; unpack must
        // refuse it and pass no Bundle.
        assertEquals(ParLoader.UNPACK_ERROR_UNCOMPATIBALE,
                unpack(writePar(ArCompatConfig.COMPATIBLE_VERSION + 1), new File(tmp.getRoot(), "newer"), data));
        assertNull(data.get());
        // A null bundle counts as incompatible instead of throwing.
        assertFalse(ParLoader.isVersionCompatible(null, ArCompatConfig.COMPATIBLE_VERSION));

        File text = tmp.newFile("not.par");
        // Plain text bytes are not a bundle, which must give UNPACK_ERROR_NOT_PAR rather than the
        // version error.
        Files.write(text.toPath(), "not a bundle".getBytes(StandardCharsets.UTF_8));
        assertEquals(ParLoader.UNPACK_ERROR_NOT_PAR, unpack(text, new File(tmp.getRoot(), "text"), data));
    }
}
