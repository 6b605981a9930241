/*
 * Plain holder for one album folder; photoIds and thumbIds start as empty lists, while photos
 * stays null until assigned.
 */
package com.talrorel.photocollageframes.base.gallery;

import java.util.ArrayList;
import java.util.List;

// 앨범 사진 데이터 모델
public class AlbumData {
	public String	folderName;
	public int		photoCount;
	public List<PhotoItem> photos;

	public int		folderId;
	public List<Integer> photoIds = new ArrayList<Integer>();
	public List<Integer> thumbIds = new ArrayList<Integer>();
}
