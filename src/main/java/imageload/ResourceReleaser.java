package imageload;

/**
 * 网络图片加载，同 imageutil.ResourceReleaser.loadImage。
 */
public final class ResourceReleaser extends imageutil.ResourceReleaser {
}
