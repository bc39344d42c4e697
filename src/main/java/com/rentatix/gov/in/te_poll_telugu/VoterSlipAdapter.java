/*
 * Shows voter slips as list rows and saves any row as a JPEG image. getView binds each
 * ResponseBean to a newly inflated row and wires up its download button. A click hides the button
 * and calls shareImage, which draws the row's LinearLayout into a bitmap through getBitmapFromView
 * and writes it to external storage under the candidate's name. mLocalBean, main_view and bitmap1
 * are shared fields that each bind or save overwrites.
 */
package com.rentatix.gov.in.te_poll_telugu;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import utils.Utils;

public class VoterSlipAdapter extends BaseAdapter {



    private LayoutInflater inflater = null;
	private List<ResponseBean> mlist = null;
	private ArrayList<ResponseBean> data_dashbord;
	private Context context;
	/**
	 * Bean of the row bound last; getView reassigns it on every call, so it does not track any
	 * particular visible row.
	 */
	ResponseBean mLocalBean;

	RelativeLayout main_view;
	Bitmap bitmap1 = null;
	/**
	 * The list is kept by reference, so changes the caller makes to it show up at the next
	 * getCount or getView.
	 */
	public VoterSlipAdapter(Context context, List<ResponseBean> mlist) {
		this.mlist = mlist;
		data_dashbord = new ArrayList<ResponseBean>();
		data_dashbord.addAll(mlist);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public int getCount() {
		return mlist.size();
	}

	public Object getItem(int position) {
		return mlist.get(position);
	}

	/**
	 * Every row reports id 0, so ids cannot tell items apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent){

		final ViewHolder holder;

		mLocalBean = mlist.get(position);

		// a fresh row is inflated every time, so a hidden download button reappears after a refresh
		holder = new ViewHolder();

		convertView = inflater.inflate(R.layout.voterslip_items_list, null);

		holder.ELECROLLSLNO = convertView.findViewById(R.id.Electoral_Roll_res_tel);
		holder.DISTRTICTNAME = convertView.findViewById(R.id.DIS_Name_res_tel);
		holder.MUNICIPALITYNAME = convertView.findViewById(R.id.Municipality_Name_res_tel);
		holder.CANDIDATENAME = convertView.findViewById(R.id.Voter_Name_res_tel);
		holder.GENDER = convertView.findViewById(R.id.Gender_res_tel);
		holder.AGE = convertView.findViewById(R.id.Age_res_tel);
		holder.HOUSENO = convertView.findViewById(R.id.Door_No_res_tel);
		holder.IDCARDNO = convertView.findViewById(R.id.EPIC_NO_res_tel);
		holder.RELATIVENAME = convertView.findViewById(R.id.Fathers_Name_res_tel);
		holder.PSNO = convertView.findViewById(R.id.ps_no_res_tel);
		holder.PSADDRESS = convertView.findViewById(R.id.ps_loc_res_tel);
		holder.WARDNO = convertView.findViewById(R.id.ward_no_res_tel);
		holder.download = convertView.findViewById(R.id.DOWNLOAD_BUT);
		main_view = convertView.findViewById(R.id.main_view);

		holder.RelativeLayout1=convertView.findViewById(R.id.RelativeLayout1);

		convertView.setTag(holder);


		holder.ELECROLLSLNO.setText(Utils.nullToTrim(mLocalBean.getELECROLLSLNO()));
		holder.DISTRTICTNAME.setText(Utils.nullToTrim(mLocalBean.getDISTRTICTNAME()));
		holder.MUNICIPALITYNAME.setText(Utils.nullToTrim(mLocalBean.getMUNICIPALITYNAME()));
		holder.CANDIDATENAME.setText(Utils.nullToTrim(mLocalBean.getCANDIDATENAME()));
		holder.GENDER.setText(Utils.nullToTrim(mLocalBean.getGENDER()));
		holder.AGE.setText(Utils.nullToTrim(mLocalBean.getAGE()));
		holder.HOUSENO.setText(Utils.nullToTrim(mLocalBean.getHOUSENO()));
		holder.IDCARDNO.setText(Utils.nullToTrim(mLocalBean.getIDCARDNO()));
		holder.RELATIVENAME.setText(Utils.nullToTrim(mLocalBean.getRELATIVENAME()));
		holder.PSNO.setText(Utils.nullToTrim(mLocalBean.getPSNO()));
		holder.PSADDRESS.setText(Utils.nullToTrim(mLocalBean.getPSADDRESS()));
		// The WARDNO view is filled from the ward name, not the ward number.
		holder.WARDNO.setText(Utils.nullToTrim(mLocalBean.getWARDNAME()));
		holder.download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The button is hidden before the capture so it does not appear in the saved
				// image. The save, or its failure, calls notifyDataSetChanged, which rebuilds the
				// rows.
				holder.download.setVisibility(View.GONE);
				// The holder captured here belongs to the clicked row, so the image and file name
				// come from that row even though mLocalBean may point elsewhere.
				shareImage(holder.RelativeLayout1,holder.CANDIDATENAME.getText().toString());
			}
		});




		return convertView;
	}
	/**
	 * It is set as each row's tag but never read back, since getView inflates a new row each time.
	 */
	public static class ViewHolder {

		TextView ELECROLLSLNO,DISTRTICTNAME,MUNICIPALITYNAME,
				CANDIDATENAME,GENDER,AGE,HOUSENO,IDCARDNO,RELATIVENAME,PSNO,PSADDRESS,WARDNO;
		Button download;
		LinearLayout RelativeLayout1;



	}
	/**
	 * Renders the row to "<name>.JPG" in the TE-Poll folder of external storage, replacing any
	 * file with the same name. Exceptions are printed and not rethrown; a failed write removes
	 * the file and tells the user.
	 */
	private void shareImage(LinearLayout linear,final String CANDIDATENAME) {
		try
		{

			// The dialog is dismissed only after the inner save block runs; an exception outside
			// that block skips the dismiss and reaches the outer catch.
			final ProgressDialog opDialog = new ProgressDialog(context);
			opDialog.show();


			// The image takes the size of the layout's first child. For example, a child 480 wide
			// and 300 high gives 480x300 pixels, or 576,000 bytes at four bytes each, and any part
			// of the layout beyond that is clipped. A zero width or height makes createBitmap
			// throw, so nothing is saved.
			bitmap1 =getBitmapFromView(linear,linear.getChildAt(0).getHeight(),linear.getChildAt(0).getWidth());

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			String root = Environment.getExternalStorageDirectory().toString(); // store in SD card path
			File myDir = new File(root + "/TE-Poll");
			myDir.mkdirs();
			// Slashes and backslashes become underscores so the name stays a single file name,
			// e.g. "A/B" gives "A_B.JPG". Candidates who share a name overwrite each other's file.
			String fName = CANDIDATENAME.replace('/', '_').replace('\\', '_')+".JPG";

			File file = new File(myDir, fName); // file name and file path
			if (file.exists())
				file.delete();
			try {
				FileOutputStream fo;

				fo = new FileOutputStream(file);
				bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fo);

				fo.flush();
				fo.close();
				Toast.makeText(context, "Voter Slip is saved in Te-Poll folder with name "+fName, Toast.LENGTH_SHORT).show();
				notifyDataSetChanged();

			} catch (Exception e) {
				e.printStackTrace();
				file.delete();
				Toast.makeText(context, "Voter Slip could not be saved. Please Try Again...", Toast.LENGTH_SHORT).show();
				notifyDataSetChanged();
			}
			opDialog.dismiss();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Paints the view's background, or white if it has none, so unpainted areas are not
	 * transparent. Then it draws the view itself from its top-left corner, so the given size only
	 * crops the bottom and right.
	 */
	private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {

		Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		Drawable bgDrawable =view.getBackground();
		if (bgDrawable!=null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return returnedBitmap;
	}




}
