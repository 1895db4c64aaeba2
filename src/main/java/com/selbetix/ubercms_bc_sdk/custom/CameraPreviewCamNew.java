/*
 * Shows a live camera preview on a SurfaceView that listens to its own surface callbacks, starting
 * the preview when the surface is created and restarting it when the surface changes. The Camera
 * is passed in and is never opened or released here, and surfaceDestroyed does nothing, so the
 * caller must stop and release it.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreviewCamNew extends SurfaceView  implements SurfaceHolder.Callback {
    private SurfaceHolder mHolder;
    private Camera mCamera;



    @SuppressWarnings({ "deprecation"})
	public CameraPreviewCamNew(Context context, Camera camera) {
        super(context);
        mCamera = camera;


        mHolder = getHolder();
        mHolder.addCallback(this);

        // The push-buffer type is ignored on newer platforms but is required on older ones for
        // camera preview surfaces.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void surfaceCreated(SurfaceHolder holder) {
   	 try {
			if (mCamera != null) {
				Camera.Parameters parameters = mCamera.getParameters();

				// Any orientation other than landscape, including undefined, rotates the preview
				// by 90 degrees for portrait display.
				if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
					parameters.set("orientation", "portrait");
					mCamera.setDisplayOrientation(90);
				}
				mCamera.setPreviewDisplay(holder);
				mCamera.startPreview();
			}

		} catch (IOException e) {

		}
       
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
      
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
       

        if (mHolder.getSurface() == null){
           
          return;
        }

        // The preview has to be stopped before setPreviewDisplay is called again; a failure here
        // is ignored so that the restart below is still attempted.
        try {
        	
        	            if(mCamera!=null)
        	            {
            mCamera.stopPreview();
        	            }
        } catch (Exception e){}


        try {
        	if(mCamera!=null)
            {
        			mCamera.setPreviewDisplay(mHolder);
        			mCamera.startPreview();
            }
        } catch (Exception e){
          
        }
    }

}
