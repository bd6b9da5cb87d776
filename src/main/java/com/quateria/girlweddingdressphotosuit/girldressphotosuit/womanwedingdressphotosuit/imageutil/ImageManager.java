/*
 * Writes bitmaps to external storage and registers saved gallery images with the media store and
 * scanner. It also decodes a content-URI image downsampled and EXIF-rotated, and it supplies fixed
 * lists of drawable resource IDs for menus. decodeScaledBitmap chains BitmapUtils' sample-size,
 * scaling and path helpers with ExifHelper.getRotation. State is shared through static fields:
 * each ID getter clears and refills its own static list and returns that same instance.
 * saveProfileImage records its file path in the static savedImagePath.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.R;
import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.model.MenuModel;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageManager {

	/**
	 * This is empty until saveProfileImage runs. Each call then overwrites it with the absolute
	 * path of profile.jpg, and every instance sees the value.
	 */
	public static String savedImagePath ="";
	/**
	 * Set on each saveImageToGallery call and used there for notifyChange.
	 */
	Uri savedUri;
	/**
	 * Decodes the whole file at full size. It returns null when the file cannot be opened (the
	 * IOException is caught) or when decodeStream cannot decode the data.
	 */
	public Bitmap loadBitmapFromPath(String filePath) {
		Bitmap b = null;
		File f = new File(filePath);
		try {
			FileInputStream fis = new FileInputStream(f);
			b = BitmapFactory.decodeStream(fis);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}


	/**
	 * Writes the bitmap as PNG into a folder named after the app_name string under the external
	 * storage root. It then announces the file to the media store and scanner and returns its
	 * absolute path. Write failures are only printed, so the path is returned either way.
	 */
	public String saveImageToGallery(Activity activity, Bitmap bmp) {


		String root = Environment.getExternalStorageDirectory().getPath()+"/"+activity.getResources().getString(R.string.app_name)+"/";
		File myDir = new File(root);
		// The result of mkdirs is not checked; when the folder already exists nothing changes.
		myDir.mkdirs();
		// The name has one-second resolution, so two saves in the same second share a name and the
		// later overwrites the earlier. For example, 1700000000123 ms gives
		// "Police_1700000000.png", the format compress writes below.
		Long time = System.currentTimeMillis()/1000;
		String timestamp = time.toString();
		String fname = "Police_"+timestamp+".png";
		File file = new File(myDir, fname);
		// Starting at null lets the finally block skip close when the stream never opened.
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (Build.VERSION.SDK_INT >= 24) {
			try {
				// The authority is the package name plus ".provider". If getUriForFile throws, a
				// plain file URI is used instead.
				savedUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
			} catch (Exception exe) {
				savedUri = Uri.fromFile(file);
			}

		} else {
			savedUri = Uri.fromFile(file);
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getPath());
		// lastModified is in milliseconds, and it gives 0 if the file was never written.
		values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
		// From API 29 apps may not write the _data column, and the insert throws.
		if (Build.VERSION.SDK_INT < 29) {
			activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		// Notifies observers of savedUri, whichever URI form was chosen above.
		activity.getContentResolver().notifyChange(savedUri, null);

		// Asks the media scanner to scan the new file so it shows up in gallery apps.
		if (Build.VERSION.SDK_INT >= 19) {
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			activity.sendBroadcast(mediaScanIntent);
		} else {
			// Below API 19 this rescans the whole external storage root rather than the single
			// file.
			activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
					Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		}

		return file.getAbsolutePath();
	}



	/**
	 * These static lists are shared by all callers. Because each getter clears the list before
	 * refilling it, a list obtained earlier changes whenever its getter runs again.
	 */
	public static ArrayList<MenuModel> stickers = new ArrayList<>();
	public static ArrayList<MenuModel> categories = new ArrayList<>();
	public static ArrayList<Integer> suitIds = new ArrayList<>();
	public static ArrayList<Integer> backgroundIds = new ArrayList<>();
	public static ArrayList<Integer> capIds = new ArrayList<>();
	public static ArrayList<Integer> hairIds = new ArrayList<>();
	public static ArrayList<Integer> gunIds = new ArrayList<>();
	public static ArrayList<Integer> beardIds = new ArrayList<>();
	public static ArrayList<Integer> mustacheIds = new ArrayList<>();
	public static ArrayList<Integer> glassIds = new ArrayList<>();

	/**
	 * Decodes twice from one descriptor: first bounds only, then with a sample size. For a
	 * 4000x3000 image with limits 1080x1920, originalSize is 1920 and inSampleSize is 2, giving
	 * 2000x1500. createScaledOptions(2000, 1500, 1920) then yields 1920x1440, a 0.96 scale.
	 * Returns null on OutOfMemoryError, while an IOException from opening the URI propagates.
	 */
	public static Bitmap decodeScaledBitmap(Context context, Uri uri, float maxWidth, float maxHeight) throws IOException {
		ParcelFileDescriptor pfdInput = null;
		try {
			ContentResolver cr = context.getContentResolver();
			pfdInput = cr.openFileDescriptor(uri, "r");
			FileDescriptor fileDescriptor = pfdInput.getFileDescriptor();
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			// In bounds-only mode this returns no bitmap and only fills bounds.outWidth and
			// outHeight.
			Bitmap bm = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, bounds);

			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			// The larger limit serves as a single bound for both sides, truncated to int.
			int originalSize = maxWidth > maxHeight ? (int) maxWidth : (int) maxHeight;
			decodeOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bounds.outWidth,
					bounds.outHeight, originalSize);
			bm = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, decodeOptions);

			Matrix matrix = new Matrix();
			// The matrix stays identity unless a side still exceeds the bound after sampling.
			if (bm.getWidth() > originalSize || bm.getHeight() > originalSize) {
				BitmapFactory.Options options = BitmapUtils.createScaledOptions(bm.getWidth(), bm.getHeight(), originalSize);
				matrix.postScale((float) options.outWidth / bm.getWidth(), (float) options.outHeight / bm.getHeight());
			}
			// This may be a real file path, the URI path or the URI string, depending on which
			// fallback getRealPathFromUri took. It is what ExifHelper.getRotation reads.
			String path = BitmapUtils.getRealPathFromUri(uri, context);
			// Parses the string form of the SDK level; rotation is applied only when that level is
			// above 4.
			int SDK_INT = new Integer(Build.VERSION.SDK).intValue();
			if (SDK_INT > 4) {
				int rotationInDegrees = ExifHelper.getRotation(path);
				if (rotationInDegrees != 0) {
					matrix.postRotate(rotationInDegrees);
				}
			}

			// Scaling and rotation are applied in one filtered copy of the sampled bitmap.
			return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		} finally {
			if (pfdInput != null) {
				// Closed in finally so the descriptor is released on success, on the null return
				// and when an exception propagates.
				pfdInput.close();
			}
		}
	}

	/**
	 * Writes to a fixed profile.jpg in a dot-prefixed folder, so each call overwrites the previous
	 * image. It returns the folder path, and the file path goes to savedImagePath. Both are set
	 * even if writing failed, because exceptions are only printed.
	 */
	public String saveProfileImage(Context context, Bitmap bitmapImage){
		String path = Environment.getExternalStorageDirectory().getPath()+"/.PoliceManPhotoSuit/";
		File directory = new File(path);
		directory.mkdirs();
		File mypath=new File(directory,"profile.jpg");

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(mypath);
			// Use the compress method on the BitMap object to write image to the OutputStream
			bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Log.e("TAG", "saveProfileImage: "+mypath.getAbsolutePath() );
		savedImagePath = mypath.getAbsolutePath();
		return directory.getAbsolutePath();
	}


	/**
	 * Rebuilds the same seven entries in a fixed order on every call, so list positions stay
	 * stable across calls.
	 */
	public static ArrayList<MenuModel> getCategories() {
		categories.clear();
		categories.add(new MenuModel(R.drawable.icm_background, "Bg", false));
		categories.add(new MenuModel(R.drawable.icm_caps, "Emoji", false));
		categories.add(new MenuModel(R.drawable.icm_hair, "Hair", false));
		categories.add(new MenuModel(R.drawable.icm_guns, "Tattoo", false));
		categories.add(new MenuModel(R.drawable.icm_beards, "Beards", false));
		categories.add(new MenuModel(R.drawable.icm_mustache, "Mustache", false));
		categories.add(new MenuModel(R.drawable.icm_glasses, "SunGlass", false));
		return categories;
	}


	/**
	 * Clearing first keeps repeated calls from duplicating entries. The result is always 20 IDs,
	 * suit1 through suit20.
	 */
	public static ArrayList<Integer> getSuitIds() {
		suitIds.clear();
		suitIds.add(R.drawable.suit1);
		suitIds.add(R.drawable.suit2);
		suitIds.add(R.drawable.suit3);
		suitIds.add(R.drawable.suit4);
		suitIds.add(R.drawable.suit5);
		suitIds.add(R.drawable.suit6);
		suitIds.add(R.drawable.suit7);
		suitIds.add(R.drawable.suit8);
		suitIds.add(R.drawable.suit9);
		suitIds.add(R.drawable.suit10);
		suitIds.add(R.drawable.suit11);
		suitIds.add(R.drawable.suit12);
		suitIds.add(R.drawable.suit13);
		suitIds.add(R.drawable.suit14);
		suitIds.add(R.drawable.suit15);
		suitIds.add(R.drawable.suit16);
		suitIds.add(R.drawable.suit17);
		suitIds.add(R.drawable.suit18);
		suitIds.add(R.drawable.suit19);
		suitIds.add(R.drawable.suit20);
		return suitIds;
	}

	/**
	 * Returns the 12 background IDs, bgs1 to bgs12, in order.
	 */
	public static ArrayList<Integer> getBackgroundIds() {
		backgroundIds.clear();
		backgroundIds.add(R.drawable.bgs1);
		backgroundIds.add(R.drawable.bgs2);
		backgroundIds.add(R.drawable.bgs3);
		backgroundIds.add(R.drawable.bgs4);
		backgroundIds.add(R.drawable.bgs5);
		backgroundIds.add(R.drawable.bgs6);
		backgroundIds.add(R.drawable.bgs7);
		backgroundIds.add(R.drawable.bgs8);
		backgroundIds.add(R.drawable.bgs9);
		backgroundIds.add(R.drawable.bgs10);
		backgroundIds.add(R.drawable.bgs11);
		backgroundIds.add(R.drawable.bgs12);
		return backgroundIds;
	}

	/**
	 * Returns the 20 cap IDs, cap1 to cap20, in order.
	 */
	public static ArrayList<Integer> getCapIds() {
		capIds.clear();
		capIds.add(R.drawable.cap1);
		capIds.add(R.drawable.cap2);
		capIds.add(R.drawable.cap3);
		capIds.add(R.drawable.cap4);
		capIds.add(R.drawable.cap5);
		capIds.add(R.drawable.cap6);
		capIds.add(R.drawable.cap7);
		capIds.add(R.drawable.cap8);
		capIds.add(R.drawable.cap9);
		capIds.add(R.drawable.cap10);
		capIds.add(R.drawable.cap11);
		capIds.add(R.drawable.cap12);
		capIds.add(R.drawable.cap13);
		capIds.add(R.drawable.cap14);
		capIds.add(R.drawable.cap15);
		capIds.add(R.drawable.cap16);
		capIds.add(R.drawable.cap17);
		capIds.add(R.drawable.cap18);
		capIds.add(R.drawable.cap19);
		capIds.add(R.drawable.cap20);
		return capIds;
	}

	/**
	 * Returns the 30 hair IDs, hair1 to hair30, in order.
	 */
	public static ArrayList<Integer> getHairIds() {
		hairIds.clear();
		hairIds.add(R.drawable.hair1);
		hairIds.add(R.drawable.hair2);
		hairIds.add(R.drawable.hair3);
		hairIds.add(R.drawable.hair4);
		hairIds.add(R.drawable.hair5);
		hairIds.add(R.drawable.hair6);
		hairIds.add(R.drawable.hair7);
		hairIds.add(R.drawable.hair8);
		hairIds.add(R.drawable.hair9);
		hairIds.add(R.drawable.hair10);
		hairIds.add(R.drawable.hair11);
		hairIds.add(R.drawable.hair12);
		hairIds.add(R.drawable.hair13);
		hairIds.add(R.drawable.hair14);
		hairIds.add(R.drawable.hair15);
		hairIds.add(R.drawable.hair16);
		hairIds.add(R.drawable.hair17);
		hairIds.add(R.drawable.hair18);
		hairIds.add(R.drawable.hair19);
		hairIds.add(R.drawable.hair20);
		hairIds.add(R.drawable.hair21);
		hairIds.add(R.drawable.hair22);
		hairIds.add(R.drawable.hair23);
		hairIds.add(R.drawable.hair24);
		hairIds.add(R.drawable.hair25);
		hairIds.add(R.drawable.hair26);
		hairIds.add(R.drawable.hair27);
		hairIds.add(R.drawable.hair28);
		hairIds.add(R.drawable.hair29);
		hairIds.add(R.drawable.hair30);
		return hairIds;
	}

	/**
	 * Returns the 10 IDs gun_1 to gun_10, in order.
	 */
	public static ArrayList<Integer> getGunIds() {
		gunIds.clear();
		gunIds.add(R.drawable.gun_1);
		gunIds.add(R.drawable.gun_2);
		gunIds.add(R.drawable.gun_3);
		gunIds.add(R.drawable.gun_4);
		gunIds.add(R.drawable.gun_5);
		gunIds.add(R.drawable.gun_6);
		gunIds.add(R.drawable.gun_7);
		gunIds.add(R.drawable.gun_8);
		gunIds.add(R.drawable.gun_9);
		gunIds.add(R.drawable.gun_10);
		return gunIds;
	}

	/**
	 * Returns the 20 IDs beard_1 to beard_20, in order.
	 */
	public static ArrayList<Integer> getBeardIds() {
		beardIds.clear();
		beardIds.add(R.drawable.beard_1);
		beardIds.add(R.drawable.beard_2);
		beardIds.add(R.drawable.beard_3);
		beardIds.add(R.drawable.beard_4);
		beardIds.add(R.drawable.beard_5);
		beardIds.add(R.drawable.beard_6);
		beardIds.add(R.drawable.beard_7);
		beardIds.add(R.drawable.beard_8);
		beardIds.add(R.drawable.beard_9);
		beardIds.add(R.drawable.beard_10);
		beardIds.add(R.drawable.beard_11);
		beardIds.add(R.drawable.beard_12);
		beardIds.add(R.drawable.beard_13);
		beardIds.add(R.drawable.beard_14);
		beardIds.add(R.drawable.beard_15);
		beardIds.add(R.drawable.beard_16);
		beardIds.add(R.drawable.beard_17);
		beardIds.add(R.drawable.beard_18);
		beardIds.add(R.drawable.beard_19);
		beardIds.add(R.drawable.beard_20);
		return beardIds;
	}

	/**
	 * Returns the 12 IDs moch_1 to moch_12, in order.
	 */
	public static ArrayList<Integer> getMustacheIds() {
		mustacheIds.clear();
		mustacheIds.add(R.drawable.moch_1);
		mustacheIds.add(R.drawable.moch_2);
		mustacheIds.add(R.drawable.moch_3);
		mustacheIds.add(R.drawable.moch_4);
		mustacheIds.add(R.drawable.moch_5);
		mustacheIds.add(R.drawable.moch_6);
		mustacheIds.add(R.drawable.moch_7);
		mustacheIds.add(R.drawable.moch_8);
		mustacheIds.add(R.drawable.moch_9);
		mustacheIds.add(R.drawable.moch_10);
		mustacheIds.add(R.drawable.moch_11);
		mustacheIds.add(R.drawable.moch_12);

		return mustacheIds;
	}

	/**
	 * Returns the 20 IDs glass_1 to glass_20, in order, after clearing the shared list.
	 */
	public static ArrayList<Integer> getGlassIds() {
		glassIds.clear();
		glassIds.add(R.drawable.glass_1);
		glassIds.add(R.drawable.glass_2);
		glassIds.add(R.drawable.glass_3);
		glassIds.add(R.drawable.glass_4);
		glassIds.add(R.drawable.glass_5);
		glassIds.add(R.drawable.glass_6);
		glassIds.add(R.drawable.glass_7);
		glassIds.add(R.drawable.glass_8);
		glassIds.add(R.drawable.glass_9);
		glassIds.add(R.drawable.glass_10);
		glassIds.add(R.drawable.glass_11);
		glassIds.add(R.drawable.glass_12);
		glassIds.add(R.drawable.glass_13);
		glassIds.add(R.drawable.glass_14);
		glassIds.add(R.drawable.glass_15);
		glassIds.add(R.drawable.glass_16);
		glassIds.add(R.drawable.glass_17);
		glassIds.add(R.drawable.glass_18);
		glassIds.add(R.drawable.glass_19);
		glassIds.add(R.drawable.glass_20);
		return glassIds;
	}
}
