/*
 * Screen for a video call frame: onCreate inflates the layout and registers a surface callback on
 * the preview view, while createEncoder builds a started H.264 encoder sized by width and height.
 */
package com.elvalio.itelmobiledialer.video;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.customview.CameraController;
import com.elvalio.mobiledialer.tajmahal_express_1532855909363_98427.R;

public class VideoCallFrameActivity extends Activity
{
	static SurfaceView surfaceView;
	static int cameraId;
	static int orientation = 90;
	CameraController cameraController;
	MediaCodec encoder;
	int width = 640;
	int height = 480;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_call_frame);
		surfaceView = findViewById(R.id.surfaceView);
		surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
	}

	MediaCodec createEncoder()
	{
		try
		{
			MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
			codec.configure(MediaFormat.createVideoFormat("video/avc", width, height), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			codec.start();
			return codec;
		}
		catch(Exception e)
		{
			// Any failure to create, configure or start the codec yields null, so callers must
			// check the result before use.
			return null;
		}
	}

	static void showError(Activity activity, String message)
	{
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
