package com.evsatro.normalMode.activities

/**
 * Photo-proof dialog result of the search screen: once the proof is uploaded, option "5" leaves
 * the store and any other option delivers, with the order, tag and force given.
 */
typealias PictureProofCallback = PictureProofListener
