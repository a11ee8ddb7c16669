package com.draledex.belvonex.jwPlayerDataProvider.domain

/**
 * Density Independent Pixel (DP) - это виртуальный пиксель, который выглядит одинаково
 * на разных устройствах, независимо от их разрешения.
 * MDPI (Medium Dpi Density) 1dp = 1px
 * HDPI (High Dpi Density) 1dp = 1.5px
 * XHDPI (Extra-High Dpi Density) 1dp = 2px
 * XXHDPI (Extra-Extra-High Dpi Density) 1dp = 3px
 * XXXHDPI (Extra-Extra-Extra-High Dpi Density) 1dp = 4px
 */

object VideoUtils {

    /**
     * @property Video Quality Types
     * @param [minHeightSize] — это минимальный размер входного сигнала по вертикали
     * @param [maxHeightSize] — это максимальный размер входного сигнала по вертикали
     * @constructor создает видео типа или качества (VideoQualityType)
     */
    enum class VideoQualityType(val minHeightSize: Int, val maxHeightSize: Int){
        /**
         * UHD covers heights 2160..4319, from the 4K height up to one pixel below the 8K height. A
         * height of 4320 or more falls in no quality type.
         */
        UHD(minHeightSize = VideoResolutionType.VRT_4K.height.size, maxHeightSize = VideoResolutionType.VRT_8K.height.size - 1), // ultra HD
        /**
         * HD covers 720..2159. It reads UHD.minHeightSize while the enum is being built, so HD
         * must stay declared after UHD.
         */
        HD(minHeightSize = VideoResolutionType.VRT_HD.height.size, maxHeightSize = UHD.minHeightSize - 1), // high definition
        /**
         * SD covers 0..719 and must stay after HD for the same reason. Together with HD and UHD
         * the ranges touch without gaps or overlap.
         */
        SD(minHeightSize = 0, maxHeightSize = HD.minHeightSize - 1) // standart definition
    }

    /**
     * @property Video Resolution Types
     * @param [width] Ширина видео или размер входных данных по горизонтали, 1280 px
     * @param [height] Высота видео или Размер входных данных по вертикали, 720 px
     * @param [ratio] Соотношение сторон видео (16:9)
     * @constructor создает тип разрешения видео ([VideoResolutionType])
     */
    enum class VideoResolutionType(val width: ResolutionWidthPixelSize, val height: ResolutionHeightPixelSize, val ratio: DisplayAspectRatioType){
        /**
         * Entries are ordered by descending height. The trailing figures are the approximate pixel
         * counts, width times height (7680 x 4320 ≈ 33M).
         */
        VRT_8K(width = ResolutionWidthPixelSize.RWPS_7680, height = ResolutionHeightPixelSize.RHPS_4320, ratio = DisplayAspectRatioType.DART_16_9), // 33M
        VRT_5K(width = ResolutionWidthPixelSize.RWPS_5120, height = ResolutionHeightPixelSize.RHPS_2880, ratio = DisplayAspectRatioType.DART_16_9), // 14.7M
        VRT_4K(width = ResolutionWidthPixelSize.RWPS_3840, height = ResolutionHeightPixelSize.RHPS_2160, ratio = DisplayAspectRatioType.DART_16_9), // 8.3M
        VRT_FHD(width = ResolutionWidthPixelSize.RWPS_1920, height = ResolutionHeightPixelSize.RHPS_1080, ratio = DisplayAspectRatioType.DART_16_9), // 2М (full high definition)
        VRT_HD_PLUS(width = ResolutionWidthPixelSize.RWPS_1600, height = ResolutionHeightPixelSize.RHPS_900, ratio = DisplayAspectRatioType.DART_16_9),  // 1.4M 
        VRT_HD(width = ResolutionWidthPixelSize.RWPS_1280, height = ResolutionHeightPixelSize.RHPS_720, ratio = DisplayAspectRatioType.DART_16_9),     // 0.9M (high definition)
        VRT_qHD(width = ResolutionWidthPixelSize.RWPS_960, height = ResolutionHeightPixelSize.RHPS_540, ratio = DisplayAspectRatioType.DART_16_9),     // 0.5M (quarter high definition)
        VRT_WVGA(width = ResolutionWidthPixelSize.RWPS_720, height = ResolutionHeightPixelSize.RHPS_480, ratio = DisplayAspectRatioType.DART_3_2),     // 0.3M (wide video graphics array)
        VRT_nHD(width = ResolutionWidthPixelSize.RWPS_640, height = ResolutionHeightPixelSize.RHPS_360, ratio = DisplayAspectRatioType.DART_16_9),      // 0.2M
        VRT_HVGA(width = ResolutionWidthPixelSize.RWPS_480, height = ResolutionHeightPixelSize.RHPS_320, ratio = DisplayAspectRatioType.DART_3_2),      // 0.2M (Half-size VGA)
        VRT_QVGA(width = ResolutionWidthPixelSize.RWPS_320, height = ResolutionHeightPixelSize.RHPS_240, ratio = DisplayAspectRatioType.DART_4_3)       // 0.08M (Quarter-VGA)
    }

    /**
     * Heights are listed in the same descending order as VideoResolutionType.
     */
    enum class ResolutionHeightPixelSize(val size: Int){
        RHPS_4320(size = 4320),
        RHPS_2880(size = 2880),
        RHPS_2160(size = 2160),
        RHPS_1080(size = 1080),
        RHPS_900(size = 900),
        RHPS_720(size = 720),
        RHPS_540(size = 540),
        RHPS_480(size = 480),
        RHPS_360(size = 360),
        RHPS_320(size = 320),
        RHPS_240(size = 240)
    }

    enum class ResolutionWidthPixelSize(val size: Int){
        RWPS_7680(size = 7680),
        RWPS_5120(size = 5120),
        RWPS_3840(size = 3840),
        RWPS_1920(size = 1920),
        RWPS_1600(size = 1600),
        RWPS_1280(size = 1280),
        RWPS_960(size = 960),
        RWPS_720(size = 720),
        RWPS_640(size = 640),
        RWPS_480(size = 480),
        RWPS_320(size = 320)
    }

    /**
     * The values are float quotients, so 16:9 is about 1.778. Compare them with a tolerance, not
     * with ==.
     */
    enum class DisplayAspectRatioType(val value: Float){
        DART_5_4(value = 5.0f/4.0f),
        DART_4_3(value = 4.0f/3.0f),
        DART_3_2(value = 3.0f/2.0f),
        DART_16_10(value = 16.0f/10.0f),
        DART_15_9(value = 15.0f/9.0f),
        DART_16_9(value = 16.0f/9.0f),    // Widescreen or HD
        DART_18_9(value = 18.0f/9.0f),    // New era of full screen mobile devices
    }

}
