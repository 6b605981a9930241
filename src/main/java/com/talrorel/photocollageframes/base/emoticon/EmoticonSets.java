package com.talrorel.photocollageframes.base.emoticon;

import com.talrorel.photocollageframes.R;

/**
 * The sticker sets in the order of CollageActivity.stickerPrefixes. Entry p of a set is the
 * thumbnail of sticker asset prefix + (p + 1); entry 6 is also the set's tab icon.
 */
public class EmoticonSets {
    /**
     * Six sets of seven thumbnails; a shorter row would have no entry 6 for its tab icon. The row
     * order must match stickerPrefixes.
     */
    public static int[][] sets = {
            {R.drawable.emoticon_smile1, R.drawable.emoticon_smile2, R.drawable.emoticon_smile3, R.drawable.emoticon_smile4, R.drawable.emoticon_smile5, R.drawable.emoticon_smile6, R.drawable.emoticon_smile7},
            {R.drawable.animal_sticker1, R.drawable.animal_sticker2, R.drawable.animal_sticker3, R.drawable.animal_sticker4, R.drawable.animal_sticker5, R.drawable.animal_sticker6, R.drawable.animal_sticker7},
            {R.drawable.foods_sticker1, R.drawable.foods_sticker2, R.drawable.foods_sticker3, R.drawable.foods_sticker4, R.drawable.foods_sticker5, R.drawable.foods_sticker6, R.drawable.foods_sticker7},
            {R.drawable.cat_1, R.drawable.cat_2, R.drawable.cat_3, R.drawable.cat_4, R.drawable.cat_5, R.drawable.cat_6, R.drawable.cat_7},
            {R.drawable.dog_1, R.drawable.dog_2, R.drawable.dog_3, R.drawable.dog_4, R.drawable.dog_5, R.drawable.dog_6, R.drawable.dog_7},
            {R.drawable.glasses_1, R.drawable.glasses_2, R.drawable.glasses_3, R.drawable.glasses_4, R.drawable.glasses_5, R.drawable.glasses_6, R.drawable.glasses_7}
    };
}
