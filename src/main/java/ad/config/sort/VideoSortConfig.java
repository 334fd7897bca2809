/*
 * Holds the video ordering list from config.
 */
package ad.config.sort;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoSortConfig {

    @JSONField(name= "video_sort")
    public List<VideoSortItem> videoSort;

    private boolean sorted;

    /**
     * Sorts the list in place ascending by sort on the first call, e.g. 3, 1, 2 becomes 1, 2, 3,
     * then sets sorted so later calls skip sorting; a null or empty list is returned as is.
     */
    public List<VideoSortItem> getSortedVideos() {
        if (videoSort != null && !videoSort.isEmpty() && !sorted) {
            // 给 videoSort 排序，只排一次
            Collections.sort(videoSort, new Comparator<VideoSortItem>() {
                @Override
                public int compare(VideoSortItem o1, VideoSortItem o2) {
                    // 按 sort 升序
                    return o1.sort - o2.sort;
                }
            });
            sorted = true;
        }
        return videoSort;
    }
}
