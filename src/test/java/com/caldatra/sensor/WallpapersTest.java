/*
 * Tests the wallpaper, avatar and video screens. setUp starts the replacement HTTP server with
 * Catalog.serve, and tearDown stops it. Screens are opened by catalog title or by action; await
 * then polls until each list holds the item count that the server's replies produce, and tap
 * follows the screen that an item starts. Saved pictures are looked up in the screen's folder
 * under FileUtil.getDirName and compared by their middle pixel. Pictures is registered under the
 * MediaStore authority so that the set-wallpaper path can insert a picture and open a file to
 * write. Server-down tests stop the server first and expect empty lists, a closed dialog or a
 * toast.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Catalog.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatra.sensor.photo.AvatarActivity;
import com.caldatra.sensor.photo.LightWallpaperActivity;
import com.caldatra.sensor.photo.LightWallpaperDetailActivity;
import com.caldatra.sensor.photo.PcWallpaperAlbumActivity;
import com.caldatra.sensor.photo.WallpaperActivity;
import com.caldatra.sensor.photo.WallpaperCategoryActivity;
import com.caldatra.sensor.photo.WallpaperCategoryDetailActivity;
import com.caldatra.sensor.photo.WallpaperDetailActivity;
import com.caldatra.sensor.photo.WallpaperVerticalActivity;
import com.caldatra.sensor.photo.fragment.Txdq5Fragment;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.spirit.photo.video.LightWallVideoActivity;
import com.caldatra.spirit.photo.video.LightWallVideoDetailActivity;
import com.caldatra.spirit.photo.video.VideoWallpaperActivity;
import com.caldatra.spirit.service.VideoLiveWallpaper2;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallpaper, avatar and video screens against the replacement server that each test starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersTest {
    /**
     * One server per test, so each test starts from the same replies.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
        server = Catalog.serve();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    static int count(RecyclerView rv) {
        // No adapter counts as 0, so await predicates can poll before the screen has set one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the item at that position, as a user does, and returns the screen it starts, if any. */
    static Intent tap(Activity activity, RecyclerView rv, int position) throws InterruptedException {
        // The list fills from network replies, so the item's view holder may not exist yet.
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted on the main thread, so a screen it starts is recorded;
        // getNextStartedActivity returns null if none was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for a picture to be saved in the screen's folder and returns the colour of its middle. */
    static int saved(Activity activity, String folder) throws InterruptedException {
        File dir = new File(FileUtil.getDirName(activity) + "/" + folder + "/");
        // A one-element array, because the lambda cannot assign a local variable.
        BufferedImage[] image = new BufferedImage[1];
        // The read is retried inside the predicate: while the file is still partly written,
        // decoding throws or returns null, and the wait goes on.
        await(() -> dir.list() != null && dir.list().length > 0 && (image[0] = read(dir.listFiles()[0])) != null);
        // getRGB returns ARGB, which is comparable with the 0xff… constants in the tests.
        return image[0].getRGB(image[0].getWidth() / 2, image[0].getHeight() / 2);
    }

    private static BufferedImage read(File file) {
        try {
            return ImageIO.read(file);
        } catch (IOException e) {
            // Null rather than an exception, so a failed read only means the wait goes on.
            return null;
        }
    }

    @Test
    public void lightWallpaperCategoryOpensItsListAndAppendsTheNextPage() throws Exception {
        LightWallpaperActivity a = Catalog.<LightWallpaperActivity>open("壁纸大全").get();
        // Three categories come from the server; item 1 carries the id "2".
        await(() -> count(a.rv) == 3);
        assertEquals("动漫", a.adapter.getItem(1).getName());
        Intent opened = tap(a, a.rv, 1);
        assertEquals("2", opened.getStringExtra("id"));

        LightWallpaperDetailActivity d = Catalog.<LightWallpaperDetailActivity>start(opened).get();
        // Ten per page. Scrolling far down reaches the end of the list, which loads the next page
        // and appends it, giving 20.
        await(() -> count(d.rv) == 10);
        assertTrue(d.adapter.getItem(0).getImg().endsWith("/pictures/720x1280/e91e63.png"));
        d.rv.scrollBy(0, 100000);
        await(() -> count(d.rv) == 20);
    }

    /** The device's picture store, which the set-wallpaper buttons insert the picture into. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns a mode string such as "w" or "rw" into ParcelFileDescriptor flags.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "picture"), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void hotWallpaperIsSavedToTheWallpaperFolderAndSetThroughTheChooser() throws Exception {
        // Registered before the screen opens, so its inserts and file opens reach this provider.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        WallpaperVerticalActivity a = Catalog.<WallpaperVerticalActivity>open("热门壁纸").get();
        await(() -> count(a.rv) == 30);
        tap(a, a.rv, 0);
        // The first dialog button saves the picture into the 壁纸 folder.
        ShadowDialog.getLatestDialog().findViewById(R.id.back_button).performClick();
        assertEquals(0xffff9800, saved(a, "壁纸"));

        // A second tap opens the dialog again, this time for the settings button.
        tap(a, a.rv, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.settings_button).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser is started from work that finishes later, so the test polls for it.
        await(() -> (chooser[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real request: ATTACH_DATA with a JPEG type and a data URI.
        Intent attach = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/jpeg", attach.getType());
        assertNotNull(attach.getData());
    }

    @Test
    public void avatarTabOpensAnAlbumWhosePictureIsSaved() throws Exception {
        AvatarActivity a = Catalog.<AvatarActivity>open("头像大全").get();
        Txdq5Fragment[] tab = new Txdq5Fragment[1];
        // The list fragment is found by its tag "f0" once it exists and its list holds 12 albums.
        await(() -> (tab[0] = (Txdq5Fragment) a.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && count(tab[0].recyclerView) == 12);
        await(() -> tab[0].recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the card inside the item, not to the item view itself.
        tab[0].recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals("https://m.woyaogexing.com/touxiang/qinglv/1.html", album.getStringExtra("url"));

        Activity d = Catalog.start(album).get();
        RecyclerView rv = d.findViewById(R.id.rv);
        await(() -> count(rv) == 6);
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        // The storage request is answered yes before the download;
        // refusedStoragePermissionOpensNoVideo shows what a refusal does.
        Device.answer(d, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
        assertEquals(0xffff4081, saved(d, "头像"));
    }

    @Test
    public void wallpaperCategoryOpensItsWallpapers() throws Exception {
        // This screen has no catalog title, so it is started by action.
        WallpaperCategoryActivity a = Catalog.<WallpaperCategoryActivity>start(new Intent("WallpaperCategoryActivity")).get();
        await(() -> count(a.rv) == 3);
        assertEquals("萌宠", a.adapter.getItem(1).getName());
        Intent opened = tap(a, a.rv, 1);

        WallpaperCategoryDetailActivity d = Catalog.<WallpaperCategoryDetailActivity>start(opened).get();
        await(() -> count(d.rv) == 30);
        assertEquals("萌宠 1", d.adapter.getItem(0).getName());
    }

    @Test
    public void wallpaperCategoriesAndAlbumsShowWhatTheServerLists() throws Exception {
        WallpaperActivity a = Catalog.<WallpaperActivity>start(new Intent("WallpaperActivity")).get();
        await(() -> count(a.rv) == 3);
        Intent opened = tap(a, a.rv, 2);
        assertEquals("城市", opened.getStringExtra("bt"));
        WallpaperDetailActivity d = Catalog.<WallpaperDetailActivity>start(opened).get();
        await(() -> count(d.rv) == 30);
        // The detail list holds maps, and its thumb URL ends in the name of the server's picture.
        assertTrue(((String) d.verticalList.get(0).get("thumb")).endsWith("/3f51b5.png"));

        PcWallpaperAlbumActivity albums = Catalog.<PcWallpaperAlbumActivity>start(new Intent("PcWallpaperAlbumActivity")).get();
        await(() -> count(albums.rv) == 2);
        assertEquals("星空", albums.adapter.getItem(1).getName());
    }

    @Test
    public void serverDownLeavesTheListEmptyAndClosesTheLoadingDialog() throws Exception {
        // Stopped before the screen opens, so its first request fails.
        server.stop(0);
        LightWallpaperActivity a = Catalog.<LightWallpaperActivity>open("壁纸大全").get();
        // The loading dialog must close even though the request failed; only then is the empty
        // list checked.
        await(() -> !a.loadingDialog.isShowing());
        assertEquals(0, count(a.rv));
    }

    @Test
    public void serverDownShowsNoAvatarAlbumsAndSaysSo() throws Exception {
        server.stop(0);
        AvatarActivity a = Catalog.<AvatarActivity>open("头像大全").get();
        Txdq5Fragment[] tab = new Txdq5Fragment[1];
        // Waits for whichever comes first on failure, an adapter or a toast, and then checks that
        // the list is empty and a toast was shown.
        await(() -> (tab[0] = (Txdq5Fragment) a.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && (tab[0].recyclerView.getAdapter() != null || ShadowToast.getLatestToast() != null));
        assertEquals(0, count(tab[0].recyclerView));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paperAndPictureTabsShowTheirSiteCategories() throws Exception {
        // Each row holds the action, the expected first tab text, and the path segment in the URL
        // of the first list item.
        String[][] screens = {{"PaperActivity", "卡通动漫", "bizhi/katong"}, {"PictureActivity", "唯美", "tupian/weimei"}};
        for (String[] screen : screens) {
            AppCompatActivity a = Catalog.<AppCompatActivity>start(new Intent(screen[0])).get();
            assertEquals(screen[1], ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(0).getText());
            Txdq5Fragment[] tab = new Txdq5Fragment[1];
            await(() -> (tab[0] = (Txdq5Fragment) a.getSupportFragmentManager().findFragmentByTag("f0")) != null
                    && count(tab[0].recyclerView) == 12);
            // getListMap gives the fragment's loaded items; the first one's URL is built from the
            // row's path segment.
            assertEquals("https://m.woyaogexing.com/" + screen[2] + "/1.html", Txdq5Fragment.getListMap(tab[0]).get(0).get("url"));
        }
    }

    /** Opens the first video of the first video category, as a user does, and returns the list screen. */
    private static LightWallVideoDetailActivity videos() throws Exception {
        LightWallVideoActivity a = Catalog.<LightWallVideoActivity>start(new Intent("LightWallVideoActivity")).get();
        // The first of the two video categories carries the id "31", and its list holds 30 videos.
        await(() -> count(a.binding.recyclerView) == 2);
        Intent opened = tap(a, a.binding.recyclerView, 0);
        assertEquals("31", opened.getStringExtra("id"));
        LightWallVideoDetailActivity d = Catalog.<LightWallVideoDetailActivity>start(opened).get();
        await(() -> count(d.binding.recyclerView) == 30);
        // Tapping the first video opens the dialog that the tests below press.
        tap(d, d.binding.recyclerView, 0);
        return d;
    }

    @Test
    public void videoOfACategoryIsSavedToTheVideoFolder() throws Exception {
        LightWallVideoDetailActivity d = videos();
        Device.answer(d, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        await(() -> !d.loadingDialog.isShowing());
        // After the dialog closes, the 视频壁纸 folder holds exactly one file, named after the video.
        File[] saved = new File(FileUtil.getDirName(d) + "/视频壁纸/").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("自然 2"));
        // Bytes 4 to 7 of an MP4 file are the ftyp box type, so this checks that a real video was
        // written.
        assertEquals("ftyp", new String(Files.readAllBytes(saved[0].toPath()), 4, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void videoThatCannotBeFetchedClosesTheLoadingDialogAndSaysSo() throws Exception {
        LightWallVideoDetailActivity d = videos();
        Device.answer(d, true);
        // Stopped after the yes answer but before the download, so only the video fetch fails.
        server.stop(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        await(() -> !d.loadingDialog.isShowing());
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedStoragePermissionOpensNoVideo() throws Exception {
        LightWallVideoDetailActivity d = videos();
        Device.answer(d, false);
        // A refusal shows this toast instead of the dialog's action.
        assertEquals("图片操作需要读写权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenVideoIsSetAsLiveWallpaperWithItsSettings() throws Exception {
        VideoWallpaperActivity a = Catalog.<VideoWallpaperActivity>start(new Intent("VideoWallpaperActivity")).get();
        a.binding.setButton.performClick();
        // With no video chosen, pressing set starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.binding.selectButton.performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals("video/*", pick.getType());
        File video = new File(a.getFilesDir(), "clip.mp4");
        // A one-byte file is enough, because only its path is checked and stored.
        Files.write(video.toPath(), new byte[]{0});
        // Hands the file URI back as the picker's result, which fills pathText.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(video.getPath(), a.binding.pathText.getText().toString());
        // Checked before set is pressed, so the settings written then reflect it.
        a.binding.toggleGroup.check(R.id.b2);
        a.binding.setButton.performClick();

        Intent set = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
        ComponentName service = set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoLiveWallpaper2.class.getName(), service.getClassName());
        // The chosen path, sound flag and service name are kept in the private "video"
        // preferences.
        SharedPreferences settings = a.getSharedPreferences("video", Context.MODE_PRIVATE);
        assertEquals(video.getPath(), settings.getString("path", null));
        assertFalse(settings.getBoolean("voice", true));
        assertEquals("Service2", settings.getString("service", null));
    }
}
