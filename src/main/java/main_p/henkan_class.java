/*
 * A worker thread renames each file and folder in NewJFrame.list according to the rule buttons and
 * text fields on NewJFrame. run clears the table and resets the shared counter renban. It then
 * sends each folder either to dir_sub, which renames the plain files directly inside it, or to
 * chenge_dirname, and each file to chenge_fileme. Both renaming methods build a new name from the
 * original one, rebuild the full path, and then either rename on disk or add the old and new path
 * to the table when jCheckBox3 asks for the renames to be held. NewJFrame.main_roop_flag is read
 * before each item so the run can be stopped. NewJFrame.end_flag is false while run is working.
 */
package main_p;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.text.Transliterator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Random;

public class henkan_class extends Thread {
    /**
     * Counter for the numbering rules. It is static, so every instance shares it. It is set to 1
     * at the start of each run and goes up by one each time a numbering rule is applied, to a file
     * or a folder. For example, with jRadioButton21 and three files a, b and c, the names become
     * a_1, b_2 and c_3.
     */
    public static int renban;
    
    
    public void start(){
        super.start();
    }
    
    public void run(){
        
        table_class table = new table_class();
        // The table is cleared before any pair of this run is added, so only the pairs from the
        // latest run can be applied later by horyu_class.
        table.teble_del();
        renban = 1;
        // Setting end_flag false makes d_and_d_class refuse new drops until the last line of run
        // sets it back to true.
        NewJFrame.main_roop_flag = true;
       NewJFrame.end_flag = false;
        if(NewJFrame.main_roop_flag){
            for(int i = 0;i<NewJFrame.list.size();i++){
                //スレッド中止チェック
                if(NewJFrame.main_roop_flag != true){
                	break;
                }
                String before_path = NewJFrame.list.get(i).toString();
                File file = new File(before_path);
                // With jCheckBox2 cleared, only the files directly inside the folder are renamed
                // and the folder keeps its name. With it ticked, only the folder's own name
                // changes and its contents are left alone. A null listing is skipped.
                if(file.isDirectory() && file.exists()) {
                        //ディレクトリ内のファイル取得
                        File files[] = file.listFiles();
                        if(!NewJFrame.jCheckBox2.isSelected() && files != null){
                            dir_sub(files);
                        }
                    //フォルダ名自体もリネームするなら
                    if(NewJFrame.jCheckBox2.isSelected()){
                        chenge_dirname(before_path);
                    }
                    
                }
                // A folder never reaches this branch, because isFile is false for it, so no entry
                // is handled twice.
                if (file.isFile() && file.exists()) {
                    chenge_fileme(before_path);
                    
                }
            }
        }
        
        mes_class mes = new mes_class();
        // When jCheckBox3 is ticked, no rename was done; the pairs wait in the table for
        // horyu_class.
        if(NewJFrame.jCheckBox3.isSelected()){
                    mes.mes_sub("保留しました");
        }else{
                    mes.mes_sub("終了しました");
        }
	// end_flag is restored only after the final message, so a new drop cannot start a thread while
	// this one is still reporting.
	NewJFrame.end_flag = true;
    }

        //ディレクトリ内をチェック
        private void dir_sub(File[] files){
            //スレッド中止チェック
                if(NewJFrame.main_roop_flag != true){
                    // The stop flag is checked once here; chenge_fileme checks it again for each
                    // file, so a stop still takes effect partway through a folder.
                    return;
                }            
        
        for (int i = 0; i<files.length; i++){
            String before_path = files[i].toString();

                    //ファイルか否かの判別
                    File file = files[i];
                    if (file.isFile() && file.exists()) {

                        chenge_fileme(before_path);
                
                    }
            
        }


    }


    //フォルダ名全体をリネーム
    private void chenge_dirname(String before_path){
                   //スレッド中止チェック
                if(NewJFrame.main_roop_flag != true){
                    // Rules are applied in a fixed order to the name held in after_path. A rule
                    // written as replace(dirName, …) has no effect once an earlier rule has
                    // removed the original name from after_path.
                    return;
                }        
                        // The rules change only the folder's own name; its parent path is put back
                        // before the rename.
                        String after_path = new File(before_path).getName();

	                String dirName=new File(before_path).getName();


				// Folders get no extension handling, so a folder named "my.dir" is replaced by a
				// fully random name.
				if(NewJFrame.jRadioButton15.isSelected()){
	                        String ran_filename = get_random();
	                        after_path = after_path.replace(dirName,ran_filename);
                                }

	                			// String.replace changes every occurrence. An empty jTextField3
	                			// makes it insert the new text before each character and at the
	                			// end: "ab" with "-" becomes "-a-b-".
	                			if(NewJFrame.jRadioButton17.isSelected()){ 
                				String okikae_before = NewJFrame.jTextField3.getText();
						String okikae_after = NewJFrame.jTextField4.getText();
						after_path = after_path.replace(okikae_before, okikae_after);
						}

                				if(NewJFrame.jRadioButton18.isSelected()){
                				String reg_before = NewJFrame.jTextField3.getText();
						String okikae_after = NewJFrame.jTextField4.getText(); 
						// The text in jTextField3 is read as a regular expression; an invalid
						// pattern or group reference is logged and leaves the name as it is.
						try{
						after_path = after_path.replaceAll(reg_before, okikae_after);
						}catch(IllegalArgumentException | IndexOutOfBoundsException e){
						mes_class mes = new mes_class();
						mes.mes_sub(e.toString());
						}
						}

						if(NewJFrame.jRadioButton19.isSelected()){
						String ran_filename = get_random();
						after_path = after_path.replace(dirName, dirName+"_"+ran_filename);
						}

						mes_class mes = new mes_class();
						// Reports the name as it stands after the random and replace rules, before
						// the numbering, text, case, script, date and delete rules.
						mes.mes_sub(after_path);
						
	                                        if(NewJFrame.jRadioButton20.isSelected()){
	                        		// Each numbering rule uses the current renban and then raises
	                        		// it, so a folder and the next file get consecutive numbers.
	                        		String renban_st = String.valueOf(renban);	
	                                        after_path = after_path.replace(dirName,renban_st);
	                                        renban++;
	                                        }
	                                        
	                                        if(NewJFrame.jRadioButton21.isSelected()){
                        		        String renban_st = String.valueOf(renban);		
	                                        after_path = after_path.replace(dirName,dirName+"_"+renban_st);
	                                        renban++;
	                                        }
	                                        if(NewJFrame.jRadioButton22.isSelected()){
                        		        String renban_st = String.valueOf(renban);		
	                                        after_path = after_path.replace(dirName,renban_st+"_"+dirName);
	                                        renban++;
	                                        }


						if(NewJFrame.jRadioButton23.isSelected()){
			                        String fuka_moji = NewJFrame.jTextField5.getText();
						after_path = after_path.replace(dirName, fuka_moji+"_"+dirName);
						}
						if(NewJFrame.jRadioButton24.isSelected()){
                                                String fuka_moji = NewJFrame.jTextField5.getText();
                                                after_path = after_path.replace(dirName, dirName+"_"+fuka_moji);
                                                }
                                                if(NewJFrame.jRadioButton25.isSelected()){
                                                // The case change uses the default locale and is
                                                // applied to the original name, not to any earlier
                                                // result.
                                                String omoji_st = dirName.toUpperCase();
                                                after_path = after_path.replace(dirName,omoji_st);
                                                }
						if(NewJFrame.jRadioButton26.isSelected()){
	                                        String komoji_st = dirName.toLowerCase();
	                                        after_path = after_path.replace(dirName,komoji_st);
                                                }

                                if(NewJFrame.jRadioButton27.isSelected()){
                                // The ICU transliterator IDs name the source and target scripts.
                                // The original name is transliterated and put in place of it
                                // wherever it still appears in after_path.
                                Transliterator transliterator = Transliterator.getInstance("Katakana-Hiragana");
                                String hiragana = transliterator.transliterate(dirName);
                                after_path = after_path.replace(dirName,hiragana);
                                }
                                if(NewJFrame.jRadioButton28.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Hiragana-Katakana");
                                String katakana = transliterator.transliterate(dirName);
                                after_path = after_path.replace(dirName,katakana);
                                }
                                if(NewJFrame.jRadioButton29.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Fullwidth-Halfwidth");
                                String hankaku = transliterator.transliterate(dirName);
                                after_path = after_path.replace(dirName,hankaku);
                                }
                                if(NewJFrame.jRadioButton30.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Halfwidth-Fullwidth");
                                String zenkaku = transliterator.transliterate(dirName);
                                after_path = after_path.replace(dirName,zenkaku);
                                }
                                if(NewJFrame.jRadioButton31.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Hiragana-Latin");
                                String romaji = transliterator.transliterate(dirName);
                                after_path = after_path.replace(dirName,romaji);
                                }
                                if(NewJFrame.jRadioButton32.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Latin-Hiragana");
                                String hiragana = transliterator.transliterate(dirName);
                                after_path = after_path.replace(dirName,hiragana);
                                }

						
				// The date comes from the folder's last-modified time when jRadioButton39 is
				// selected, or from the current time when jRadioButton41 is selected; the second
				// check wins if both are selected.
				if(NewJFrame.jRadioButton35.isSelected()){
            File file = new File(before_path);
            Date date = null;
            long lastModified = 0 ;

            if(NewJFrame.jRadioButton39.isSelected()){
                lastModified = file.lastModified() ;
                date = new Date(lastModified) ;
            }
            if(NewJFrame.jRadioButton41.isSelected()){
                date = new Date();
            }
            // The pattern yyyyMMdd gives eight digits, year then month then day, which are joined
            // to the name with an underscore.
            SimpleDateFormat sdf1 = new SimpleDateFormat( "yyyyMMdd" ) ;
            String date_st = sdf1.format(date) ;	

            after_path = after_path.replace(dirName, dirName+"_"+date_st);
        }	
						if(NewJFrame.jRadioButton36.isSelected()){
            File file = new File(before_path);
            Date date = null;
            long lastModified = 0 ;

            if(NewJFrame.jRadioButton39.isSelected()){
                lastModified = file.lastModified() ;
                date = new Date(lastModified) ;
            }
            if(NewJFrame.jRadioButton41.isSelected()){
                date = new Date();
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat( "yyyyMMdd" ) ;
            String date_st = sdf1.format(date) ;
		System.out.println(date_st);	
            after_path = after_path.replace(dirName, date_st+"_"+dirName);
        }	




 					if(NewJFrame.jRadioButton38.isSelected()){
                				int end_moji=0;
                				int kaishi_moji=0;		
                            			try{
                        			// If a field fails to parse, it keeps its value of 0; with
                        			// both at 0, delete removes nothing.
                        			kaishi_moji = Integer.parseInt( NewJFrame.jTextField7.getText() );
                        			end_moji = Integer.parseInt( NewJFrame.jTextField8.getText() );
                            			}catch(NumberFormatException e){   
                            			mes_class mes2 = new mes_class();
                            			mes2.mes_sub(e.toString()); 
                            			}
				
						StringBuilder sb1 = new StringBuilder(dirName);
						// delete needs 0 <= start <= length and start <= end; the end is clamped to
						// the length, so "abcdef" with 1 and 3 gives "adef". A bad number or a range
						// outside the name is logged and deletes nothing.
						try{
						String del_st = sb1.delete(kaishi_moji,end_moji).toString();	
						after_path = after_path.replace(dirName,del_st);
						}catch(StringIndexOutOfBoundsException e){
						mes_class mes2 = new mes_class();
						mes2.mes_sub(e.toString());
						}
						}



                                                              

                //リネーム
                        after_path = before_path.substring(0, before_path.length() - dirName.length()) + after_path;
                        // after_path now holds the parent part of before_path followed by the new
                        // name: "/x/old" with the new name "new" becomes "/x/new".
                        File fOld = new File(before_path);
                        File fNew = new File(after_path);
                        // With jCheckBox3 ticked the pair is only recorded in the table, as for files.
                        if ( fOld.exists() && NewJFrame.jCheckBox3.isSelected() ) {
                            table_class table = new table_class();
                            table.teble_add(before_path, after_path);
                            mes_class mes4 = new mes_class();
                            mes4.mes_sub(before_path+"をテーブルに追加しました");
                        }
                        // Without jCheckBox3 the folder is renamed at once and nothing is added to
                        // the table for it.
                        if ( fOld.exists() && !NewJFrame.jCheckBox3.isSelected() ) {
                               
                            //メッセージ書き出し
                            mes_class mes3 = new mes_class();
                            // An existing target other than the folder itself is never replaced.
                            if((!fNew.exists() || fNew.equals(fOld)) && fOld.renameTo(fNew)){
                            mes3.mes_sub(before_path+"を"+after_path+"にリネームしました");
                            }else{
                            mes3.mes_sub(before_path+"を"+after_path+"にリネームできませんでした");
                            }
                            
                                // wait_sub is called only after a real rename, not when the pair
                                // is only recorded.
                                wait_class wait = new wait_class();
                                wait.wait_sub();
                             
                        }
        
    }
    
        //リネーマー
        private void chenge_fileme(String before_path){
            
                    //スレッド中止チェック
                if(NewJFrame.main_roop_flag != true){
                    // Each call first checks the stop flag, so a stop takes effect before the next
                    // file even inside dir_sub's loop.
                    return;
                }
            
                        // The rules change only the file's own name; dir_name is put back before
                        // the rename.
                        String after_path = new File(before_path).getName();
		 
                        // A name that begins with its only dot, such as ".hidden", gives ex
                        // "hidden" and an empty without_ex, so the rules below see the whole name
                        // as the extension.
                        String ex = getSuffix(after_path);
                        String fileName=new File(before_path).getName();
                        // For "/x/a.txt" dir_name is "/x/", dot_ex is ".txt" and without_ex is "a";
                        // a name with no dot has no extension. The rules on without_ex change the
                        // front of the name only, not the same text in its extension.
                        String dir_name = before_path.substring(0, before_path.length() - fileName.length());
                        String dot_ex = ex.isEmpty() ? "" : "."+ex;
                        String without_ex=fileName.substring(0, fileName.length() - dot_ex.length());

						// The whole name is replaced and the extension is kept: with the defaults,
						// "a.txt" becomes six random characters plus ".txt".
						if(NewJFrame.jRadioButton15.isSelected()){
	                        String ran_filename = get_random();
	                        after_path = after_path.replace(fileName,ran_filename+dot_ex);
	                                }

			                // Every occurrence of the old dot and extension changes: with
			                // jTextField6 set to "md", "a.txt" becomes "a.md" and "b.txt.txt"
			                // becomes "b.md.md". A name with no dot is left as it is, because "."
			                // does not occur in it.
			                if(NewJFrame.jRadioButton16.isSelected()){
                			String after_ex = NewJFrame.jTextField6.getText();
						after_path = after_path.replace("."+ex, "."+after_ex);
						}
                				if(NewJFrame.jRadioButton17.isSelected()){ 
                				String okikae_before = NewJFrame.jTextField3.getText();
						String okikae_after = NewJFrame.jTextField4.getText();
						after_path = after_path.replace(okikae_before, okikae_after);
						}

                				// The regular expression is applied to the whole name, extension
                				// included.
                				if(NewJFrame.jRadioButton18.isSelected()){
                				String reg_before = NewJFrame.jTextField3.getText();
						String okikae_after = NewJFrame.jTextField4.getText(); 
						try{
						after_path = after_path.replaceAll(reg_before, okikae_after);
						}catch(IllegalArgumentException | IndexOutOfBoundsException e){
						mes_class mes = new mes_class();
						mes.mes_sub(e.toString());
						}
						}

						if(NewJFrame.jRadioButton19.isSelected()){
						String ran_filename = get_random();
						// The random text is added only when the file name is still unchanged,
						// because fileName is the original name.
						after_path = after_path.replace(fileName, without_ex+"_"+ran_filename+dot_ex);
						}

	                                        // With renban at 4, "a.txt" becomes "4.txt" here,
	                                        // "a_4.txt" under jRadioButton21 and "4_a.txt" under
	                                        // jRadioButton22.
	                                        if(NewJFrame.jRadioButton20.isSelected()){
                        		        String renban_st = String.valueOf(renban);		
	                                        after_path = after_path.replace(fileName,renban_st+dot_ex);
	                                        renban++;
	                                        }
	                                        if(NewJFrame.jRadioButton21.isSelected()){
                        		        String renban_st = String.valueOf(renban);		
	                                        after_path = after_path.replace(fileName,without_ex+"_"+renban_st+dot_ex);		                                        
	                                        renban++;
	                                        }
	                                        if(NewJFrame.jRadioButton22.isSelected()){
                        		        String renban_st = String.valueOf(renban);		
	                                        after_path = after_path.replace(fileName,renban_st+"_"+without_ex+dot_ex);
	                                        renban++;
	                                        }
					

						if(NewJFrame.jRadioButton23.isSelected()){
			                        String fuka_moji = NewJFrame.jTextField5.getText();
						after_path = after_path.replace(fileName, fuka_moji+"_"+without_ex+dot_ex);
						}
						if(NewJFrame.jRadioButton24.isSelected()){
                                                String fuka_moji = NewJFrame.jTextField5.getText();
                                                after_path = after_path.replace(fileName, without_ex+"_"+fuka_moji+dot_ex);
                                                }
                                                // The case, script, hash, date and delete rules
                                                // below swap the first without_ex.length()
                                                // characters of the current name for a new front
                                                // part. The cut is made at the original stem length
                                                // whatever earlier rules did: "Abc.txt" becomes
                                                // "ABC.txt".
                                                if(NewJFrame.jRadioButton25.isSelected()){
                                                String omoji_st = without_ex.toUpperCase();
                                                after_path = omoji_st + after_path.substring(without_ex.length());
                                                }
						if(NewJFrame.jRadioButton26.isSelected()){
	                                        String komoji_st = without_ex.toLowerCase();
	                                        after_path = komoji_st + after_path.substring(without_ex.length());
                                                }
                                             // The original stem is transliterated, not the
                                             // current name, and the result goes in front of the
                                             // rest of the name.
                                             if(NewJFrame.jRadioButton27.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Katakana-Hiragana");
                                String hiragana = transliterator.transliterate(without_ex);
                                after_path = hiragana + after_path.substring(without_ex.length());
                                }
                                if(NewJFrame.jRadioButton28.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Hiragana-Katakana");
                                String katakana = transliterator.transliterate(without_ex);
                                after_path = katakana + after_path.substring(without_ex.length());
                                }
                                if(NewJFrame.jRadioButton29.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Fullwidth-Halfwidth");
                                String hankaku = transliterator.transliterate(without_ex);
                                after_path = hankaku + after_path.substring(without_ex.length());
                                }
                                if(NewJFrame.jRadioButton30.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Halfwidth-Fullwidth");
                                String zenkaku = transliterator.transliterate(without_ex);
                                after_path = zenkaku + after_path.substring(without_ex.length());
                                }
                                if(NewJFrame.jRadioButton31.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Hiragana-Latin");
                                String romaji = transliterator.transliterate(without_ex);
                                after_path = romaji + after_path.substring(without_ex.length());
                                }
                                if(NewJFrame.jRadioButton32.isSelected()){
                                Transliterator transliterator = Transliterator.getInstance("Latin-Hiragana");
                                String hiragana = transliterator.transliterate(without_ex);
                                after_path = hiragana + after_path.substring(without_ex.length());
                                }
                                // The hash string from get_hash replaces the stem and the
                                // extension is kept. An I/O error or a missing digest algorithm is
                                // reported and leaves hash_st null.
                                if(NewJFrame.jRadioButton33.isSelected()){
                                String hash_st = null;
                                    try {
                                        hash_st = get_hash(before_path);
                                    } catch (IOException ex1) {
                                        mes_class mes = new mes_class();
                                        mes.mes_sub(ex1.toString());
                                    } catch (NoSuchAlgorithmException ex1) {
                                        mes_class mes = new mes_class();
                                        mes.mes_sub(ex1.toString());
                                    }
                                
                                    // If hashing failed, the error is logged and the name is left.
                                    if(hash_st != null){
                                    after_path = hash_st + after_path.substring(without_ex.length());
                                    }

                                }

                                // The original stem is kept, and an underscore and the hash are
                                // added before the rest of the name.
                                if(NewJFrame.jRadioButton34.isSelected()){
                                String hash_st = null;
                                    try {
                                        hash_st = get_hash(before_path);
                                    } catch (IOException ex1) {
                                        mes_class mes = new mes_class();
                                        mes.mes_sub(ex1.toString());
                                    } catch (NoSuchAlgorithmException ex1) {
                                        mes_class mes = new mes_class();
                                        mes.mes_sub(ex1.toString());
                                    }

                                    if(hash_st != null){
                                    after_path = without_ex+"_"+hash_st + after_path.substring(without_ex.length());
                                    }

                                }
				
						// The date is added after the stem: "a.txt" becomes "a_" followed by eight
						// digits and ".txt".
						if(NewJFrame.jRadioButton35.isSelected()){
            File file = new File(before_path);
            Date date = null;
            long lastModified = 0 ;

            if(NewJFrame.jRadioButton39.isSelected()){
                lastModified = file.lastModified() ;
                date = new Date(lastModified) ;
            }
            if(NewJFrame.jRadioButton41.isSelected()){
                date = new Date();
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat( "yyyyMMdd" ) ;
            String date_st = sdf1.format(date) ;	
            after_path = without_ex+"_"+date_st + after_path.substring(without_ex.length());
        }	
						if(NewJFrame.jRadioButton36.isSelected()){
            File file = new File(before_path);
            Date date = null;
            long lastModified = 0 ;

            if(NewJFrame.jRadioButton39.isSelected()){
                lastModified = file.lastModified() ;
                date = new Date(lastModified) ;
            }
            if(NewJFrame.jRadioButton41.isSelected()){
                date = new Date();
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat( "yyyyMMdd" ) ;
            String date_st = sdf1.format(date) ;
		System.out.println(date_st);	
            after_path = date_st+"_"+without_ex + after_path.substring(without_ex.length());
        }

                                                // A field that fails to parse keeps its value of 0.
                                                // With 0 and 2, the stem "report" of "report.txt"
                                                // loses "re" and the file becomes "port.txt".
                                                if(NewJFrame.jRadioButton38.isSelected()){
							int kaishi_moji = 0;
							int end_moji = 0;
                							
                            try{
                        	kaishi_moji = Integer.parseInt( NewJFrame.jTextField7.getText() );
                        	end_moji = Integer.parseInt( NewJFrame.jTextField8.getText() );
                            }catch(NumberFormatException e){   
                            	
                            	mes_class mes = new mes_class();
                            	mes.mes_sub(e.toString()); 
                            }
				
						StringBuilder sb1 = new StringBuilder(without_ex);
						try{
						String del_st = sb1.delete(kaishi_moji,end_moji).toString();	
						after_path = del_st + after_path.substring(without_ex.length());
						}catch(StringIndexOutOfBoundsException e){
						mes_class mes = new mes_class();
						mes.mes_sub(e.toString());
						}
				}



                //リネーム
                        after_path = dir_name + after_path;
                        // after_path is now dir_name followed by the new name, so the file stays
                        // in its own folder.
                        File fOld = new File(before_path);
                        File fNew = new File(after_path);
                        // Unlike folders, every existing file's pair goes into the table whether
                        // or not jCheckBox3 is ticked; the box decides only whether the rename
                        // also happens now.
                        if ( fOld.exists() ) {
                            table_class table = new table_class();
                            table.teble_add(before_path, after_path);
	                    if(!NewJFrame.jCheckBox3.isSelected()){	
                               
                               //メッセージ書き出し
                               mes_class mes = new mes_class();
                               // An existing target other than the file itself is never replaced.
                               if((!fNew.exists() || fNew.equals(fOld)) && fOld.renameTo(fNew)){
                               mes.mes_sub(before_path+"を"+after_path+"にリネームしました");
                               }else{
                               mes.mes_sub(before_path+"を"+after_path+"にリネームできませんでした");
                               }
                            
                                // wait_sub follows each real rename; a held run makes no such
                                // call.
                                wait_class wait = new wait_class();
                                wait.wait_sub();           
                            }

                            if(NewJFrame.jCheckBox3.isSelected()){
                                mes_class mes = new mes_class();
                                mes.mes_sub(before_path+"をテーブルに追加しました");
                            
                            }
                         
                        }
            
    }


   	//ファイルのハッシュ値を求める
	private String get_hash (String input_file_path) throws FileNotFoundException, IOException, NoSuchAlgorithmException {          

            // Prints the path to standard output before hashing.
            System.out.println(input_file_path);
            
		// If neither hash button is selected, digester stays null and the digest call throws.
		MessageDigestAdapter digester = null;
                // jRadioButton43 is checked second, so SHA-1 is used when both are selected.
                if(NewJFrame.jRadioButton42.isSelected()){
                    digester = new MessageDigestAdapter("MD5");
                }
                if(NewJFrame.jRadioButton43.isSelected()){
                    digester = new MessageDigestAdapter("SHA-1");
                }
                
		
		// The stream is opened before the try, and the finally block closes it even when digest
		// throws.
		InputStream in = new FileInputStream(new File(input_file_path));

		String hash = null;

			try{
			hash = digester.digest(in);
			}finally{
				in.close();
			}
			
		return hash;
	}    

        
        //ランダム文字列を作り、返す
	private String get_random(){
    // Same behaviour as get_random in d_and_d_class: the length comes from jTextField2 with 6 as
    // the fallback, and the later radio buttons override the character set.
    int ketasu=6;

                    try{
                    ketasu = Integer.parseInt( NewJFrame.jTextField2.getText() );
                    }catch(NumberFormatException e){   
                    mes_class mes = new mes_class();
                    mes.mes_sub(e.toString()); 
                    }

                    String moji_list = "0123456789abcdefghijklmnopqrstuvwxyz";
                    if(NewJFrame.jRadioButton2.isSelected()){
                        moji_list = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                    }
                    if(NewJFrame.jRadioButton3.isSelected()){
                        moji_list = "0123456789";
                    }
                    if(NewJFrame.jRadioButton4.isSelected()){
                        moji_list = "abcdefghijklmnopqrstuvwxyz";
                    }
                    if(NewJFrame.jRadioButton5.isSelected()){
                        moji_list = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                    }

                    int moji_len = moji_list.length();

                    String ran_moji="";
                    // A new Random is created for each character, and a count of zero or less
                    // returns "".
                    for(int count_moji = 0; count_moji<ketasu; count_moji++){
                        Random rnd = new Random();
                        int ran = rnd.nextInt(moji_len);
                        char t = moji_list.charAt(ran);

                        ran_moji += String.valueOf(t);
                    }
                    
		return ran_moji;
	}
        
        	//拡張子出す
	private static String getSuffix(String fileName) {
		// Given the name only, this returns the text after the last dot: "archive.tar.gz" gives
		// "gz", and "notes" gives "".
		if (fileName == null)
			return null;
		int point = fileName.lastIndexOf(".");
		if (point != -1) {
			return fileName.substring(point + 1);
		}
		return "";
	}

}
