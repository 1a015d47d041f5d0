/*
 * Gathers many unrelated callbacks, factories and helpers into one class. The int kind, fixed at
 * construction, steers the few branching methods: choosing the supplied object, mapping image
 * packets, creating a ViewModel, decoding JPEG bytes and picking between local and remote
 * versions. Kinds without a case fall through to each switch's default. Most other methods ignore
 * kind and are empty or return fixed values. Subclasses such as ChevronEdge reuse the class by
 * overriding addCorner.
 */
package graphics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.webkit.CookieManager;

import androidx.camera.core.ImageProcessingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import camera.CaptureResultInfo;
import camera.ControlHandle;
import camera.ResultLevel;
import camera.ResultMode;
import camera.ResultSource;
import camera.ResultType;
import camera.Settings;
import camera.SettingsUpdate;
import camera.Tags;

import capture.CaptureException;
import capture.CapturedImage;
import capture.CroppedImage;
import capture.ImageDetails;
import capture.ReaderWrapper;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.ads.su;

import common.Holder;
import common.MainThread;
import common.MainThreadRunner;
import common.Provider;

import functions.Mapper;

import futures.FutureHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import menus.MenuCallback;
import menus.MenuData;

import models.BasicModel;

import modules.VersionChoice;
import modules.VersionSource;
import modules.Versions;

import packets.Packet;

import processing.BatchInput;
import processing.EncodeInput;
import processing.ReaderInput;

import readers.ReaderFactory;

import com.google.common.util.concurrent.ListenableFuture;

import services.ServiceHub;

/**
 * Multi-purpose helper whose behaviour is selected by {@link #kind}.
 */
public class CompatHelper
    implements MenuCallback, ResultSource, ControlHandle, CaptureResultInfo, Mapper, ViewModelProvider.Factory, VersionSource, Provider {

    public static CompatHelper instance;

    /**
     * Values 0 and 5 through 16 select explicit branches below; every other value, such as the
     * default 28, takes each switch's default branch.
     */
    public final int kind;

    /**
     * Checks an index into existing elements, so the valid range is 0 to size-1: with size 3,
     * index 3 throws, and size 0 rejects every index.
     */
    public static void checkElementIndex(int index, int size) {

        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Checks a position that may equal size: with size 3, index 3 passes and 4 throws, and size 0
     * accepts only 0.
     */
    public static void checkPositionIndex(int index, int size) {

        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Returns the WebView CookieManager, or null when the process runs under the root or system
     * uid or when getting the manager throws, so callers must handle null.
     */
    public static CookieManager getCookieManager() {

        int uid = Process.myUid();
        boolean isIsolated = uid == Process.ROOT_UID || uid == Process.SYSTEM_UID;

        if (isIsolated) {
            return null;
        }

        try {
            return CookieManager.getInstance();

        } catch (Throwable exception) {
            su.e("Failed to obtain CookieManager.", exception);
            ServiceHub.instance.errors.report("ApiLevelUtil.getCookieManager", exception);
        }
        return null;
    }

    public CompatHelper(int kind) {
        this.kind = kind;
    }

    public CompatHelper(int kind, Object extra) {
        this.kind = kind;
    }

    public CompatHelper() {
        // With kind 28 no case matches: get returns the main-thread runner, apply returns its
        // input unchanged, create returns a BasicModel and resolveVersion uses its default policy.
        this.kind = 28;
    }


    public boolean isChevron() {
        return this instanceof ChevronEdge;
    }

    /**
     * Default corner is a straight line to (x0, 0); x1 and y0 are ignored here, and ChevronEdge
     * overrides this to draw a tip.
     */
    public void addCorner(float x0, float x1, float y0, EdgePath path) {
        path.lineTo(x0, 0.0f);
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {

        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public ListenableFuture start(float level) {
        return FutureHelper.completed(null);
    }

    public boolean supportsSpannable(Spannable spannable) {

        return false;
    }

    @Override
    public void onReset() {
    }

    public void onStop() {
    }

    public void onFlagChanged(boolean flag) {

    }

    public void onFlagEnabled(boolean flag) {

    }

    public int getAudioState(AudioManager manager) {
        return 0;
    }

    public void onActivityAttached(Activity activity) {

    }

    @Override
    public Object get() {
        // Kind 13 builds a fresh Holder on each call instead of caching one; kind 14 hands out
        // MainThread.handler and every other kind MainThread.runner.
        switch (kind) {
            case 13:
                return new Holder();
            case 14: {
                Handler handler = MainThread.handler;
                // Intrinsics.checkNotNull throws NullPointerException if the handler has not been
                // assigned yet, so main-thread setup must come first; the runner below has the
                // same rule.
                Intrinsics.checkNotNull(handler);
                return handler;
            }
            default: {
                MainThreadRunner runner = MainThread.runner;
                Intrinsics.checkNotNull(runner);
                return runner;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        // Kinds 12 and 14 decode the packet's JPEG bytes through processImage, kind 15 wraps an
        // already captured image, and kinds without a case return the input unchanged.
        switch (kind) {
            case 11: {
                Objects.requireNonNull((EncodeInput) input);
                new ByteArrayOutputStream();
                throw null;
            }
            case 12:
                return processImage((Packet) input);
            case 13: {
                Objects.requireNonNull((ReaderInput) input);
                throw null;
            }
            case 14:
                return processImage((Packet) input);
            case 15: {
                Packet imageIn = (Packet) input;
                // For kind 15 the packet data must be a CapturedImage; any other type fails here
                // with ClassCastException.
                CapturedImage imageProxy1 = (CapturedImage) imageIn.data;
                Tags tags = imageProxy1.getInfo().getTags();
                long timestamp = imageProxy1.getInfo().getTimestamp();
                int rotationDegrees = imageIn.rotationDegrees;
                // Tags and timestamp come from the image's own info, while rotation and transform
                // come from the packet.
                ImageDetails imagePacketInfo = new ImageDetails(tags, timestamp, rotationDegrees, imageIn.transform);

                CroppedImage mSourceImage = new CroppedImage(imageProxy1, imageIn.size, imagePacketInfo);
                mSourceImage.setCropRect(imageIn.cropRect);
                return mSourceImage;
            }
            case 16: {
                Objects.requireNonNull((BatchInput) input);
                throw null;
            }
            default:
                return input;
        }
    }

    @Override
    public ViewModel create(Class c) {
        // Kind 0 gets the fragment model built with true, and every other kind gets a new
        // BasicModel; the Class argument is never read.
        switch (kind) {
            case 0:
                return new androidx.fragment.app.m0_2(true);
            default:
                return new BasicModel();
        }
    }

    /**
     * This and the capture-result accessors below ignore kind and return fixed values; getProvider
     * returns null, so callers must check it.
     */
    @Override
    public ResultType getType() {
        return ResultType.UNKNOWN;
    }

    @Override
    public Settings getProvider() {
        return null;
    }

    @Override
    public Rect getBounds() {
        return new Rect();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void onSurfaceChanged(Settings settings) {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public Tags getUnknownState() {
        return Tags.EMPTY;
    }

    @Override
    public ResultLevel getLevel() {
        return ResultLevel.UNKNOWN;
    }

    @Override
    public long getUnsetValue() {
        return -1L;
    }

    @Override
    public ResultMode getMode() {
        return ResultMode.UNKNOWN;
    }

    @Override
    public ListenableFuture prepareFuture(boolean arg0) {
        return FutureHelper.completed(null);
    }

    @Override
    public ListenableFuture scheduleFuture(float arg0) {
        return FutureHelper.completed(null);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // Generic casts are erased, so this cast checks nothing and t is thrown with its own type,
        // checked or not; the RuntimeException return type only lets callers write throw
        // rethrowUnchecked(e).
        throw (T) t;
    }

    /**
     * Expects packet data to be JPEG bytes: kind 12 decodes only the crop region, and every other
     * kind converts the bytes through a reader sized to the packet.
     */
    public Packet processImage(Packet imageIn) {
        try {
            switch (kind) {
                case 12: {
                    Rect intersectedRect = imageIn.cropRect;
                    final byte[] istream = (byte[]) imageIn.data;
                    BitmapRegionDecoder bitmapRegionDecoder;
                    try {
                        // The decoder reads the whole array from offset 0, and false asks it to
                        // copy the input instead of keeping a reference to the array.
                        bitmapRegionDecoder = BitmapRegionDecoder.newInstance(istream,
                                0, istream.length, false);
                    } catch (IOException e) {
                        // An IOException is wrapped in CaptureException, with the original kept as
                        // the cause.
                        throw new CaptureException("Failed to decode JPEG.", e);
                    }
                    bitmapRegionDecoder.decodeRegion(intersectedRect, new BitmapFactory.Options());
                    Objects.requireNonNull(null);
                    throw null;
                }
                default: {
                    ReaderWrapper reader = new ReaderWrapper(ReaderFactory.newReader(imageIn.size.getWidth(), imageIn.size.getHeight(), ImageFormat.JPEG, 2));

                    CapturedImage imageProxy1;
                    try {
                        imageProxy1 = ImageProcessingUtil.convertJpegBytesToImage(reader, (byte[]) imageIn.data);
                    } finally {
                        reader.close();
                    }
                    Objects.requireNonNull(imageProxy1);
                    Objects.requireNonNull(null);
                    throw null;
                }
            }
        } catch (Throwable exception) {
            // Every Throwable from either branch, checked or unchecked, leaves unchanged through
            // rethrowUnchecked instead of being wrapped.
            throw rethrowUnchecked(exception);
        }
    }

    public int getNetworkType2(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkType();
    }

    @Override
    public void onEvent(MenuData event, boolean z) {

    }

    @Override
    public void onChangeListener(final SettingsUpdate update) {

    }

    @Override
    public boolean isSupported(MenuData event) {
        return false;
    }

    @Override
    public int getLocalVersion(Context ctx, String moduleId) {
        return Versions.getLocalVersion(ctx, moduleId);
    }

    @Override
    public int getRemoteVersion(Context ctx, String moduleId, final boolean enabled) {
        return Versions.getRemoteVersion(ctx, moduleId, enabled);
    }

    /**
     * Fills a VersionChoice with the versions it queried and sets selected to 1 for remote, -1 for
     * local or 0 for neither; a version of 0 counts as absent.
     */
    public VersionChoice resolveVersion(Context ctx, String s, VersionSource source) {
        switch (kind) {
            case 5: {
                // Remote first, then local.
                VersionChoice result = new VersionChoice();
                result.remoteVersion = source.getRemoteVersion(ctx, s, true);
                // Local is queried only when remote is 0, so remote 3 with local 5 selects remote,
                // and localVersion stays unset.
                if (result.remoteVersion != 0) {
                    result.selected = 1;
                    return result;
                }
                result.localVersion = source.getLocalVersion(ctx, s);
                if (result.localVersion != 0) {
                    result.selected = -1;
                    return result;
                }
                return result;
            }

            case 6: {
                // Local first, then remote.
                VersionChoice result = new VersionChoice();
                result.localVersion = source.getLocalVersion(ctx, s);
                // With local 2 and remote 7, local wins and remote is never queried.
                if (result.localVersion != 0) {
                    result.selected = -1;
                    return result;
                }
                result.remoteVersion = source.getRemoteVersion(ctx, s, true);
                if (result.remoteVersion != 0) {
                    result.selected = 1;
                    return result;
                }
                return result;
            }

            case 7: {
                // Remote only.
                VersionChoice result = new VersionChoice();
                // Passes false to getRemoteVersion and never reads local; remote 0 gives selected
                // 0, and any other value selects remote.
                if ((result.remoteVersion = source.getRemoteVersion(ctx, s, false)) == 0) {
                    result.selected = 0;
                    return result;
                }
                result.selected = 1;
                return result;
            }

            case 8: {
                // Newer of both; a tie goes to local.
                VersionChoice result = new VersionChoice();
                result.localVersion = source.getLocalVersion(ctx, s);
                result.remoteVersion = source.getRemoteVersion(ctx, s, true);
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selected = 0;
                    return result;
                }
                // A zero on one side loses to any positive version on the other: local 0 with
                // remote 2 selects remote, and local 4 with remote 4 selects local.
                if (result.localVersion >= result.remoteVersion) {
                    result.selected = -1;
                    return result;
                }
                result.selected = 1;
                return result;
            }

            case 9: {
                // Newer of both; a tie goes to local.
                VersionChoice result = new VersionChoice();
                // The remote lookup gets false when a local version exists and true when it does
                // not; local 3, then remote 5 queried with false, selects remote.
                if ((result.localVersion = source.getLocalVersion(ctx, s)) != 0) {
                    result.remoteVersion = source.getRemoteVersion(ctx, s, false);
                } else {
                    result.remoteVersion = source.getRemoteVersion(ctx, s, true);
                }
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selected = 0;
                    return result;
                }
                if (result.localVersion >= result.remoteVersion) {
                    result.selected = -1;
                    return result;
                }
                result.selected = 1;
                return result;
            }

            case 10: {
                // Newer of both; a tie goes to remote.
                VersionChoice result = new VersionChoice();
                result.localVersion = source.getLocalVersion(ctx, s);
                result.remoteVersion = source.getRemoteVersion(ctx, s, true);
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selected = 0;
                    return result;
                }
                // Local 4 with remote 4 selects remote here, while local 6 with remote 0 selects
                // local.
                if (result.remoteVersion >= result.localVersion) {
                    result.selected = 1;
                    return result;
                }
                result.selected = -1;
                return result;
            }

            // Serves kind 28 and every kind without a case; it queries like case 9 but breaks ties
            // like case 10.
            default: {
                // Newer of both; a tie goes to remote.
                VersionChoice result = new VersionChoice();
                if ((result.localVersion = source.getLocalVersion(ctx, s)) != 0) {
                    result.remoteVersion = source.getRemoteVersion(ctx, s, false);
                } else {
                    result.remoteVersion = source.getRemoteVersion(ctx, s, true);
                }
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selected = 0;
                    return result;
                }
                if (result.remoteVersion >= result.localVersion) {
                    result.selected = 1;
                    return result;
                }
                result.selected = -1;
                return result;
            }
        }
    }
}
