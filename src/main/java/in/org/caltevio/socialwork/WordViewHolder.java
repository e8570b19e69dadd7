/*
 * Caches the views of one glossary word card so an adapter can bind them without repeated lookups.
 * It holds English and Tamil words and explanations, seven CircleImageView share and action
 * buttons, four image slots and an explain-with-image button. Every view is found by id in the
 * constructor, and findViewById leaves a field null when the inflated layout lacks that id.
 */
package in.org.caltevio.socialwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class WordViewHolder extends RecyclerView.ViewHolder {
    public TextView englishWord, tamilWord, englishExplanation, tamilExplanation;
    public CircleImageView defaultShareButton, copyButton, facebookButton, twitterButton, emailButton, feedbackButton, whatsappButton;
    public ImageView image01,image02,image03,image04;
    public Button explainImageButton;

    public WordViewHolder(View view) {
        super(view);
        englishWord = (TextView) view.findViewById(R.id.tv_En_Word_);
        tamilWord = (TextView) view.findViewById(R.id.tv_Ta_Word_);
        englishExplanation = (TextView) view.findViewById(R.id.tv_En_Exp_);
        tamilExplanation = (TextView) view.findViewById(R.id.tv_Ta_Exp_);

        defaultShareButton = (CircleImageView) view.findViewById(R.id.cir_Default_Share);
        whatsappButton = (CircleImageView) view.findViewById(R.id.cir_Whatsapp);
        facebookButton = (CircleImageView) view.findViewById(R.id.cir_Facebook);
        twitterButton = (CircleImageView) view.findViewById(R.id.cir_Twitter);
        emailButton = (CircleImageView) view.findViewById(R.id.cir_Email);
        feedbackButton = (CircleImageView)view.findViewById(R.id.cir_wrd_feedback);
        // Unlike the other cir_ ids, this one is cast to Button, so the layout must declare a
        // Button or a subclass or the constructor throws ClassCastException.
        explainImageButton = (Button) view.findViewById(R.id.cir_ExpWithImage);
        copyButton = (CircleImageView) view.findViewById(R.id.cir_ExpCopy);
        image01 = (ImageView)view.findViewById(R.id.img_01);
        image02 = (ImageView)view.findViewById(R.id.img_02);
        image03 = (ImageView)view.findViewById(R.id.img_03);
        image04 = (ImageView)view.findViewById(R.id.img_04);
    }
}
