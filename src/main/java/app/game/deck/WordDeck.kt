/*
 * Deals game cards from a deck that prepareDeck builds from the rules plus a run of cards from
 * each category array, sized by player count and shuffled together. nextWord rebuilds the deck
 * after its last card, and nextPlayer cycles through the names on its own.
 */
package app.game.deck

import java.util.Collections

class WordDeck(players: ArrayList<String>?) {

    var shuffled: Array<String>? = null
    @JvmField
    var miniGames: Array<String>? = null
    @JvmField
    var rules: Array<String>? = null
    @JvmField
    var crowd: Array<String>? = null
    @JvmField
    var virus: Array<String>? = null
    @JvmField
    var quests: Array<String>? = null
    @JvmField
    var votes: Array<String>? = null
    @JvmField
    var drinks: Array<String>? = null
    var wordIndex = 0
    var levelSettings = RateConfig()
    var players: ArrayList<String>? = players
    /**
     * Set once at construction and unchanged by later edits to the list; players must be non-null
     * here.
     */
    var playerCount = this.players!!.size
    var playerIndex = 0

    /**
     * Appends count consecutive cards from a random start, wrapping round: with 10 words, start 8
     * and count 4 it takes indices 8, 9, 0 and 1. words must be non-empty, since the index is
     * taken modulo its size.
     */
    fun appendRandom(words: Array<String>, count: Int) {
        val n = words.size
        val start = Math.floor(Math.random() * n).toInt()

        for(i in start until start + count) {
            shuffled = shuffled!! + words[i%n]
        }
    }

    fun nextWord(): String {
        val word = shuffled!![wordIndex++]
        if(wordIndex == shuffled!!.size) {
            prepareDeck()
        }
        // Keeps wordIndex in range; when the rebuilt deck is as long as the old one, it wraps to
        // 0.
        wordIndex %= shuffled!!.size
        return word
    }

    /**
     * rules and every category array must be set first.
     */
    fun prepareDeck() {
        levelSettings.value = playerCount

        // How many mini-game, crowd, virus, quest, vote and drink cards to add, by number of players
        val counts = when(this.levelSettings.value) {
            2 -> arrayOf(5, 5, 2, 5, 5, 10)
            3 -> arrayOf(6, 6, 2, 6, 6, 10)
            // With 4 players the deck gets the rules plus 7+7+2+7+7+10 = 40 cards.
            4 -> arrayOf(7, 7, 2, 7, 7, 10)
            5 -> arrayOf(8, 8, 2, 8, 8, 10)
            6 -> arrayOf(9, 9, 2, 9, 9, 10)
            7 -> arrayOf(10, 10, 3, 10, 10, 12)
            8 -> arrayOf(11, 11, 3, 11, 11, 12)
            9,10,11 -> arrayOf(12, 12, 3, 12, 12, 12)
            12,13,14 -> arrayOf(12, 12, 4, 12, 12, 13)
            15, 16 -> arrayOf(13, 13, 4, 12, 12, 13)
            17,18,19,20 -> arrayOf(13, 13, 5, 12, 12, 15)
            else -> arrayOf(14, 14, 5, 14, 14, 20)
        }


        shuffled = rules!!
        appendRandom(miniGames!!, counts[0])
        appendRandom(crowd!!, counts[1])
        appendRandom(virus!!, counts[2])
        appendRandom(quests!!, counts[3])
        appendRandom(votes!!, counts[4])
        appendRandom(drinks!!, counts[5])
        val list = shuffled!!.toList()
        Collections.shuffle(list)
        shuffled = list.toTypedArray()
    }

    fun progress(): Pair<Int, Int> {
        val count = shuffled!!.size
        var i = wordIndex
        // An index of 0, at the start or just after the last card, is reported as count, e.g. (20,
        // 20).
        if(i == 0)  {
            i = count
        }
        return Pair(i, count)
    }

    fun nextPlayer(): String {
        val player = this.players!![this.playerIndex]
        this.playerIndex++
        this.playerIndex%=this.playerCount
        return player
    }

}
