/*
 * Renders one newspaper page as a PDF and opens the article under a tap. newInstance packs the
 * page, its unzip directory and an id into the arguments, and onCreate restores them. onCreateView
 * opens the page's PDF from that directory with a Radaee Document and hands it to the layout;
 * onDestroyView closes both. Taps arrive as absolute page coordinates, are converted to fractions
 * of the page size and matched to an article. That article is then opened in
 * OLDReaderArticlesActivity together with the page and the article's index.
 */
package com.telritec.mobile.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.OLDReaderArticlesActivity;
import com.telritec.mobile.news.entity.replica.REPArticle;
import com.telritec.mobile.news.entity.replica.REPPage;
import com.telritec.mobile.news.widget.PDFLayoutCustomNew;
import com.radaee.pdf.Document;

import java.io.File;

public class ReaderPageFragment extends AbstractBaseFragment {

    /**
     * ARG_ID and ARG__PAGE also serve as intent extra keys when an article is opened, and
     * ARG__POSITION is used only as one.
     */
    public static final String ARG__PAGE = "arg.page";
    public static final String ARG__UNZIP_DIRECTORY = "arg.unzip_directory";
    public static final String ARG_ID = "arg.id";
    public static final String ARG__POSITION = "arg.position";
    private static final String TAG = ReaderPageFragment.class.getSimpleName();
    /**
     * Must be present in the arguments, because onResume and the click handler use it without a
     * check.
     */
    private REPPage mPage;
    private File mUnzipDirectory;
    /**
     * Created only when the page file exists. It is closed and cleared in onDestroyView.
     */
    private Document mDocument;
    private PDFLayoutCustomNew mPDFLayout;
    private String mId;

    //-----------------------------------------------------------------------------------------
    // Contants
    //-----------------------------------------------------------------------------------------


    private static final int RADAEE__ERROR_ACCESS_DENIED_OR_INVALID_FILE = -10;
    /**
     * Return codes of Document.Open handled in onCreateView. Every failure is only logged, and the
     * layout is left without a document.
     */
    private static final int RADAEE__ERROR_INVALID_FORMAT = -3;
    private static final int RADAEE__ERROR_UNKNOWN_ENCRYPTION = -2;
    private static final int RADAEE__ERROR_PWD = -1;
    private static final int RADAEE__SUCCESS = 0;


    //---------------------------------------------------------------------------------------------
    // Constructors
    //---------------------------------------------------------------------------------------------

    @NonNull
    public static ReaderPageFragment newInstance(final REPPage page, final File unzipDirectory, final String id) {

        final ReaderPageFragment fragment = new ReaderPageFragment();
        final Bundle bundle = new Bundle();
        // REPPage is stored as Serializable here but cast to Parcelable in the click handler, so
        // it has to implement both interfaces.
        bundle.putSerializable(ARG__PAGE, page);
        bundle.putSerializable(ARG__UNZIP_DIRECTORY, unzipDirectory);
        bundle.putString(ARG_ID, id);
        fragment.setArguments(bundle);

        return fragment;
    }


    //---------------------------------------------------------------------------------------------
    // Lifecycle methods
    //---------------------------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mPage = (REPPage) this.getArguments().getSerializable(ARG__PAGE);
        this.mUnzipDirectory = (File) this.getArguments().getSerializable(ARG__UNZIP_DIRECTORY);
        this.mId = this.getArguments().getString(ARG_ID);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = APIUpgradeHelper.inflate(inflater, R.layout.fragment_reader_page, container);

        this.mPDFLayout = (PDFLayoutCustomNew) view.findViewById(R.id.pdfReader);
        // The tap listener is attached even when no PDF opens later.
        this.mPDFLayout.setOnAbsolutePDFPositionClickListener(new ReaderPageFragment.OnArticleClickListener());

        // The file is opened only when there is an unzip directory and the page names a PDF file.
        // Otherwise the view is returned empty.
        if (this.mUnzipDirectory != null && this.mPage.getPdfFileName() != null) {

            final File file = new File(this.mUnzipDirectory, this.mPage.getPdfFileName());

            if (file.isFile() == true && file.exists() == true) {

                this.mDocument = new Document();

                final int result = this.mDocument.Open(file.getAbsolutePath(), "");
                switch (result) {
                    case RADAEE__ERROR_PWD:

                        Log.i(TAG, "Error Radaee: need input password.");

                        break;

                    case RADAEE__ERROR_UNKNOWN_ENCRYPTION:

                        Log.i(TAG, "Error Radaee: unknown encryption.");

                        break;

                    case RADAEE__ERROR_INVALID_FORMAT:

                        Log.i(TAG, "Error Radaee: invalid format.");

                        break;

                    case RADAEE__ERROR_ACCESS_DENIED_OR_INVALID_FILE:

                        Log.i(TAG, "Error Radaee: access denied or invalid file.");

                        break;

                    case RADAEE__SUCCESS:

                        // The layout receives the document only on a zero return code.
                        this.mPDFLayout.PDFOpen(this.mDocument, null);

                        break;

                    default:

                        Log.i(TAG, "Error Radaee: unknown");

                        break;
                }
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //---------------------------------------------
        // GoogleAnalytics
        //---------------------------------------------
        //---------------------------------------------
        // Dynamic values
        //---------------------------------------------
        String mKey = String.format("/%s|%s|%s", this.mPage.getLExtRef(), this.mPage.getNewspaperId(), this.mPage.getPageNumber());
        // The view key is "/" followed by the reference, the newspaper id and the page number
        // joined by '|'. For example, reference "A", id 12 and page 3 give "/A|12|3".
        this.trackGAView(mKey, this.mPage.getLExtRef());
    }


    @Override
    public void onDestroyView() {

        // The layout is closed before the document it shows. Both references are then cleared, so
        // a recreated view opens a fresh document.
        if (this.mPDFLayout != null) {

            this.mPDFLayout.PDFClose();
        }

        if (this.mDocument != null) {

            this.mDocument.Close();
        }

        this.mPDFLayout = null;
        this.mDocument = null;

        super.onDestroyView();
    }


    //---------------------------------------------------------------------------------------------
    // Internal methods
    //---------------------------------------------------------------------------------------------

    public boolean isZoomed() {
        // False whenever no view exists, for example after onDestroyView.
        return this.mPDFLayout != null && this.mPDFLayout.isZoomed();
    }


    //---------------------------------------------------------------------------------------------
    // OnClickListener class
    //---------------------------------------------------------------------------------------------

    private class OnArticleClickListener implements PDFLayoutCustomNew.OnAbsolutePDFPositionClickListener {

        @Override
        public void onClick(final float absolutePageWidth, final float absolutePageHeight, final float absoluteX, final float absoluteY) {

            // Dividing by the page size gives coordinates independent of zoom. For example, a tap
            // at (300, 400) on a 600×800 page gives (0.5, 0.5).
            final float relativeX = absoluteX / absolutePageWidth;
            final float relativeY = absoluteY / absolutePageHeight;

            final REPArticle article = ReaderPageFragment.this.mPage.getArticleForPosition(relativeX, relativeY);
            if (article != null) {

                final Intent intent = new Intent(ReaderPageFragment.this.getActivity(), OLDReaderArticlesActivity.class);
                intent.putExtra(ARG_ID, ReaderPageFragment.this.mId);
                intent.putExtra(ARG__PAGE, (Parcelable) ReaderPageFragment.this.mPage);
                // The article's index in the page's article list tells the reader activity which
                // article to show first.
                intent.putExtra(ARG__POSITION, ReaderPageFragment.this.mPage.getArticles().indexOf(article));
                ReaderPageFragment.this.startActivity(intent, OLDReaderArticlesActivity.NAVIGATION_TYPE);
            }
        }
    }
}
