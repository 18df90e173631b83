/*
 * Turns the text typed in a player-name dialog into a tidy name, renames the player at playerIndex
 * on the activity and saves the list, then closes the dialog.
 */
package app.activity.dialog

import android.content.DialogInterface
import android.widget.EditText
import com.dortetix.drinkinggame.activities.chickmode.PlayerNamesActivity
import java.util.Locale

class NameInputListener(
    private val activity: PlayerNamesActivity,
    private val input: EditText?,
    private val playerIndex: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        var rawName = input?.text.toString().trim()
        // Blank or whitespace-only input leaves the name unchanged, but the dialog still closes.
        if(rawName != "") {
            rawName =
                rawName.substring(0,1).uppercase(Locale.getDefault()) + rawName.substring(1).lowercase(Locale.getDefault()) // Make the name always have Uppercase beginning letter
            // Newlines become spaces after the case change, e.g. "anna\nLEE" ends as "Anna lee".
            rawName = rawName.split("\n").joinToString(" ")
            rawName = rawName.trim()
            activity.renamePlayer(rawName, playerIndex, activity.players)
            activity.playerStore.savePlayers(activity.players, activity)
        }
        dialog.dismiss()
    }

}
