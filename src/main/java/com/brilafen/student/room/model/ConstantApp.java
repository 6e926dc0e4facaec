package com.brilafen.student.room.model;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * 视频引擎常量
 */
public class ConstantApp {

    /**
     * 本地视频分辨率, smallest first: the room starts at [4] and steps down to [3] and [2] as
     * classmates join (RoomPresenter.resetLocalVideoConfiguration).
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = new VideoEncoderConfiguration.VideoDimensions[]{
            VideoEncoderConfiguration.VD_160x120,
            VideoEncoderConfiguration.VD_320x180,
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VD_1280x720
    };
}
