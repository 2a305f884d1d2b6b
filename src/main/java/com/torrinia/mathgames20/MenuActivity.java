/*
 * Shows the main menu: each mode button opens the game screen with that mode's string in the
 * "method" extra and closes the menu. The remaining buttons open outside pages in a browser or
 * store app. A progress dialog shown on each mode tap is kept in a field and dismissed in
 * onDestroy.
 */
package com.torrinia.mathgames20;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class MenuActivity extends AppCompatActivity {

    /**
     * Holds the last progress dialog shown; it stays null until a mode is picked.
     */
    ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_menu);
    }

    /**
     * Each mode handler follows this pattern and differs only in the string resource passed as the
     * mode.
     */
    public void Addition(View v) {
        // The loading dialog is kept and dismissed when this activity is destroyed after finish.
        loading = ProgressDialog.show(MenuActivity.this, "Loading", "Wait while loading....");
        Intent intent = new Intent(MenuActivity.this, GamePlayActivity.class);
        // GamePlayActivity matches this value against the same string resources, so the extra must
        // come from them.
        intent.putExtra("method", getString(R.string.method_addition));
        startActivity(intent);
        // Finishing the menu keeps a single menu in the back stack, since the game starts a new
        // one when it exits.
        finish();
    }

    public void Subtraction(View v) {
        loading = ProgressDialog.show(MenuActivity.this, "Loading", "Wait while loading....");
        Intent intent = new Intent(MenuActivity.this, GamePlayActivity.class);
        intent.putExtra("method", getString(R.string.method_subtraction));
        startActivity(intent);
        finish();
    }

    public void Multiplication(View v) {
        loading = ProgressDialog.show(MenuActivity.this, "Loading", "Wait while loading....");
        Intent intent = new Intent(MenuActivity.this, GamePlayActivity.class);
        intent.putExtra("method", getString(R.string.method_multiplication));
        startActivity(intent);
        finish();
    }

    public void Division(View v) {
        loading = ProgressDialog.show(MenuActivity.this, "Loading", "Wait while loading....");
        Intent intent = new Intent(MenuActivity.this, GamePlayActivity.class);
        intent.putExtra("method", getString(R.string.method_division));
        startActivity(intent);
        finish();
    }

    public void Mix(View v) {
        loading = ProgressDialog.show(MenuActivity.this, "Loading", "Wait while loading....");
        Intent intent = new Intent(MenuActivity.this, GamePlayActivity.class);
        intent.putExtra("method", getString(R.string.method_mix));
        startActivity(intent);
        finish();
    }

    public void Square(View v) {
        loading = ProgressDialog.show(MenuActivity.this, "Loading", "Wait while loading....");
        Intent intent = new Intent(MenuActivity.this, GamePlayActivity.class);
        intent.putExtra("method", getString(R.string.method_square));
        startActivity(intent);
        finish();
    }

    public void SquareRoot(View v) {
        loading = ProgressDialog.show(MenuActivity.this, "Loading", "Wait while loading....");
        Intent intent = new Intent(MenuActivity.this, GamePlayActivity.class);
        intent.putExtra("method", getString(R.string.method_square_root));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is null when the menu closes without a mode being chosen.
        if (loading != null) {
            loading.dismiss();
        }
        super.onDestroy();
    }

    public void GoToMathAdmin(View view) {
        String url = "https://www.quizportal.example";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void GoToFreeApps(View view) {
        // The store app's scheme is tried first; if no app handles it, the same developer page
        // opens as a web address instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=0000000000000000000")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
        }
    }

    public void GotoTorriNia(View view){
        String url = "https://www.studio-site.example";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
