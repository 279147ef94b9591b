package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * The filter the filter screens hold: one GPUImage filter inside a group. Without an argument it
 * passes the picture through unchanged.
 */
public class GpuFilter extends GPUImageFilterGroup {

    public final GPUImageFilter filter;

    public GpuFilter() {
        this(new GPUImageFilter());
    }

    public GpuFilter(GPUImageFilter filter) {
        super();
        this.filter = filter;
        addFilter(filter);
    }

    /** The filter that does the work, for the adjuster. */
    public GPUImageFilter getFilter() {
        return filter;
    }
}
