/*
 * Background job run by SplashActivity that fills the static glossary collections from the
 * database and reports progress through the host's handler. On the first run it walks the letters
 * A to Z and reads each letter's terms. It copies those terms into flat word and term lists and
 * into a per-letter GlossaryGroup, stored in the sparse array by position, posting one message per
 * letter. If the sparse array already exists, it only replays up to 26 progress messages 100 ms
 * apart, while host.started stays true. Any Throwable is caught and logged, keeping whatever was
 * built so far.
 */
package in.org.caltevio.socialwork;

import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class GlossaryLoader implements Runnable {
    final SplashActivity host;

    GlossaryLoader(SplashActivity host){
        this.host = host;
    }

    @Override
    public void run() {
        try {
            // The lists are reused when present, so a load appends to anything they already hold.
            if (Glossary.GLOSSARY_WORD_LIST == null){
                Glossary.GLOSSARY_WORD_LIST = new ArrayList<>();
            }
            if (Glossary.GLOSSARY_LIST == null){
                Glossary.GLOSSARY_LIST = new ArrayList<>();
            }

            // A null sparse array is the only sign that loading has not happened yet.
            if (Glossary._glossaryGroupSparseArray == null) {
                Glossary._glossaryGroupSparseArray = new SparseArray<>();
                host.startDate = Calendar.getInstance();
                int startTimeSec = host.startDate.get(Calendar.SECOND);

                DatabaseAccess db = DatabaseAccess.getInstance(host.getBaseContext());
                db.open();
                host.counter = 0;
                // Each group is keyed by host.counter, 0 for A up to 25 for Z.
                for(char j = 'A'; j <= 'Z'; j++) {
                    GlossaryGroup gru = new GlossaryGroup(Character.toUpperCase(j)
                    + com.google.android.gms.plus.R.D("") + db.getCharCount(j)
                    + net.sqlcipher.R.D("")
                    );

                    List<Glossary> words_ = db.getGlossaryTerms(j);
                    gru._gls = new ArrayList<>();
                    gru._en_words = new ArrayList<>();
                    for (int k = 0; k < words_.size(); k++) {
                        Glossary gl = new Glossary();
                        gl._Id = words_.get(k)._Id;
                        gl._Id_Enc = words_.get(k)._Id_Enc;
                        gl._En_Word = words_.get(k)._En_Word;
                        gl._Ta_Word = words_.get(k)._Ta_Word;
                        gl._En_Explanation = words_.get(k)._En_Explanation;
                        gl._Ta_Explanation = words_.get(k)._Ta_Explanation;
                        Glossary.GLOSSARY_WORD_LIST.add(gl._En_Word);
                        Glossary.GLOSSARY_LIST.add(gl);
                        gru._gls.add(gl);
                        // The display entry is the 1-based position, the splitter, then the
                        // English word, e.g. the third term starts with 3.
                        gru._en_words.add((k + 1) + AppConstants.WORD_LINE_NUMBER_SPLITTER + gl._En_Word);
                    }

                    Glossary._glossaryGroupSparseArray.append(host.counter, gru);
                    host.counter++;

                    // One what=1 message per stored letter, so the handler gets 26 when nothing
                    // throws.
                    host.handler.obtainMessage(1).sendToTarget();
                }
                db.close();

                host.endDate = Calendar.getInstance();
                // These are seconds-of-minute fields (0 to 59); the elapsed whole seconds come
                // from the millisecond difference, e.g. 2500 ms gives 2.
                int endTimeSec = host.endDate.get(Calendar.SECOND);

                Toast.makeText(host.getBaseContext(),
                        com.google.android.gms.plus.R.D("") +
                        startTimeSec +
                        net.sqlcipher.R.D("") +
                        endTimeSec +
                        com.google.android.gms.plus.R.D("") +
                        (host.endDate.getTimeInMillis() - host.startDate.getTimeInMillis()) / 1000,
                        Toast.LENGTH_LONG).show();
            }
            else {
                // Data already exists in the static _glossaryGroupSparseArray; send one message per letter.
                for (host.counter = 1; host.counter <= 26 && host.started; ++host.counter) {
                    // Here the counter runs 1 to 26, unlike 0 to 25 in the loading branch.
                    host.handler.obtainMessage(1).sendToTarget();
                    Thread.sleep(100);
                }
            }

        }
        catch (Throwable t) {
            Log.e(net.sqlcipher.R.D(""), com.google.android.gms.plus.R.D(""));
        }

    }
}
