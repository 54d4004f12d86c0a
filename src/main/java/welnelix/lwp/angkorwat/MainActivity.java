package welnelix.lwp.angkorwat;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.KncGxn.igDwVc147544.Airpush;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.rate);
        //Ad Serving Begins
        Airpush airpush = new Airpush(getApplicationContext());
        // Start Airpush Push Notification
        airpush.startPushNotification(false);
        // Start Airpush Icon add on Android Menu
        airpush.startIconAd();
        // Start Airpush Smart Wall ad
        airpush.startSmartWallAd();
        //Airpush Ad Serving Ends
		try {
			Intent intent = new Intent();
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivity(intent);
			
			Toast.makeText(getApplicationContext(), 
					getString(R.string.choose)+" "+getString(R.string.app_name)+" "+getString(R.string.fromlist),
					Toast.LENGTH_LONG).show();

			// The activity closes only when the chooser started. On failure it stays open and
			// shows the error text.
			finish();
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), getString(R.string.setup_err), Toast.LENGTH_LONG).show();
		}
	}
	
}
