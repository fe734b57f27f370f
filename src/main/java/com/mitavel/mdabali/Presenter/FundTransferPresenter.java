package com.mitavel.mdabali.Presenter;

/** The fund transfer presenter of a screen; the screen sends its transfers itself and calls no member of it. */
public interface FundTransferPresenter {
}
