/*
 * Routes clicks on an explanation card's buttons to MainActivity by view id. Each action gets the
 * card's term, and the image action also gets the card itself.
 */
package in.org.caltevio.socialwork;

import android.view.View;

/**
 * The buttons of an explanation card.
 */
class CardClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Glossary term;
    final WordViewHolder card;

    CardClickListener(MainActivity activity, Glossary term, WordViewHolder card) {
        this.activity = activity;
        this.term = term;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // An id with no branch is ignored. WhatsApp and Twitter use the same shareToApp call and
        // differ only in the package constant passed.
        int id = v.getId();
        if (id == R.id.cir_ExpWithImage) {
            activity.showExplanationImages(term, card);
        } else if (id == R.id.cir_Default_Share) {
            activity.shareDefault(term);
        } else if (id == R.id.cir_Facebook) {
            activity.shareFacebook(term);
        } else if (id == R.id.cir_Whatsapp) {
            activity.shareToApp(MainActivity.WHATSAPP_PACKAGE, term);
        } else if (id == R.id.cir_Twitter) {
            activity.shareToApp(MainActivity.TWITTER_PACKAGE, term);
        } else if (id == R.id.cir_Email) {
            activity.sendMail(term._En_Word, term);
        } else if (id == R.id.cir_wrd_feedback) {
            // Feedback reuses the mail action. The subject is the feedback_subject string resource
            // with the term's English word formatted into it, not the bare word.
            activity.sendMail(activity.getString(R.string.feedback_subject, term._En_Word), term);
        } else if (id == R.id.cir_ExpCopy) {
            activity.copyTerm(term);
        }
    }
}
